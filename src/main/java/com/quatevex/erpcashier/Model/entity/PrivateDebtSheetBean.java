/*
 * Serializable holder for a paged list of records. The top level keeps code, page, total,
 * countMoney and message, and data holds Data entries. Every field is private, so code must go
 * through the accessors. Each accessor only reads or writes its own field with no checks or
 * conversion. countMoney's name differs from the sample key count_money, so it is filled only if
 * the parser in use maps that key to it.
 */
package com.quatevex.erpcashier.Model.entity;

import java.io.Serializable;
import java.util.List;

public class PrivateDebtSheetBean implements Serializable {

    /**
     * code : 200
     * page : 1
     * total : 3
     * count_money: 2
     * message :
     * data : [{"primary_key":1,"this_times_amount":"1.00","create_time":"2017-09-19 00:00:00","balance":"1.00","type":0,"arrears":"1.00","collection_pay_id":"12"}]
     */

    private int code;
    private int page;
    private int total;
    /**
     * Text rather than a number, so totals must be parsed before arithmetic; it stays null until
     * set.
     */
    private String countMoney;
    private String message;
    /**
     * No initial value: getData() returns null until setData is called or a parser fills it, so
     * callers must check before iterating.
     */
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCountMoney() {
        return countMoney;
    }

    public void setCountMoney(String countMoney) {
        this.countMoney = countMoney;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Each entry mixes ids, amounts and flags. All are text except type and primary_key, which are
     * int and read as 0 when unset. The type holds both sale-side ids (order_id, order_erp_sn,
     * return_order_sn) and purchase-side ids (purchase_id, purchase_sn, purchase_recede_id), so
     * code should check which ones are non-null rather than assume either group is present.
     */
    public static class Data implements Serializable {
        /**
         * primary_key : 1
         * this_times_amount : 1.00
         * create_time : 2017-09-19 00:00:00
         * balance : 1.00
         * type : 0
         * arrears : 1.00
         * collection_pay_id : 12
         */

        private String jiesuanAmount="0";
        private String shoukuanAmount="0";
        private String remainingAmount="0";
        private String purchase_recede_id ;
        private String order_id;
        private String purchase_sn ;
        private String danju_type;
        private String order_erp_sn;
        private String order_platform_sn;
        private String shop_id;
        private int type;
        /**
         * Amounts such as arrears, this_times_amount and balance are decimal text like "1.00", so
         * they must be parsed, for example with BigDecimal, before adding or comparing them.
         */
        private String arrears;
        private String this_times_amount;
        private String collection_pay_id;
        private String from_type;
        private String return_order_sn ;
        private String point_amount;
        private String note;
        private String pay_code;
        private String customer_id ;
        private String order_amount ;
        private String pay_point;
        private String create_time;
        private String balance;
        private String debt_amount;
        private String clearing_amount_input;
        // *抵消金额*/
        private String abstain_amount;
        private String discount_amount;
        private String admin_id;
        private int primary_key;
        // *支付方式*/
        private String gathering_type;// *0 支付  1 退款*/
        // *1未结算  2 已结算*/
        private String status;
        private String cashier_id;
        private String pay_time;
        private String pay_name;
        private String purchase_id;

        /**
         * The accessors below only read or write their own field; none trims, parses or validates,
         * so empty text or null passes straight through.
         */
        public String getPurchase_recede_id() {
            return purchase_recede_id;
        }

        public void setPurchase_recede_id(String purchase_recede_id) {
            this.purchase_recede_id = purchase_recede_id;
        }

        /**
         * Passing null to this setter, or to the jiesuanAmount and remainingAmount setters,
         * replaces the "0" default, and later parsing then fails.
         */
        public String getShoukuanAmount() {
            return shoukuanAmount;
        }

        public void setShoukuanAmount(String shoukuanAmount) {
            this.shoukuanAmount = shoukuanAmount;
        }

        public String getJiesuanAmount() {
            return jiesuanAmount;
        }

        public void setJiesuanAmount(String jiesuanAmount) {
            this.jiesuanAmount = jiesuanAmount;
        }

        public String getRemainingAmount() {
            return remainingAmount;
        }

        public void setRemainingAmount(String remainingAmount) {
            this.remainingAmount = remainingAmount;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_erp_sn() {
            return order_erp_sn;
        }

        public void setOrder_erp_sn(String order_erp_sn) {
            this.order_erp_sn = order_erp_sn;
        }

        public String getOrder_platform_sn() {
            return order_platform_sn;
        }

        public void setOrder_platform_sn(String order_platform_sn) {
            this.order_platform_sn = order_platform_sn;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        /**
         * type is an int, so getType returns 0 both for a real 0 and for an entry that never had a
         * type set.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getAbstain_amount() {
            return abstain_amount;
        }

        public void setAbstain_amount(String abstain_amount) {
            this.abstain_amount = abstain_amount;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public String getPoint_amount() {
            return point_amount;
        }

        public void setPoint_amount(String point_amount) {
            this.point_amount = point_amount;
        }

        public String getPay_point() {
            return pay_point;
        }

        public void setPay_point(String pay_point) {
            this.pay_point = pay_point;
        }

        public String getPay_code() {
            return pay_code;
        }

        public void setPay_code(String pay_code) {
            this.pay_code = pay_code;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getCashier_id() {
            return cashier_id;
        }

        public void setCashier_id(String cashier_id) {
            this.cashier_id = cashier_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
        }

        public String getGathering_type() {
            return gathering_type;
        }

        public void setGathering_type(String gathering_type) {
            this.gathering_type = gathering_type;
        }

        public String getArrears() {
            return arrears;
        }

        public void setArrears(String arrears) {
            this.arrears = arrears;
        }

        public String getThis_times_amount() {
            return this_times_amount;
        }

        public void setThis_times_amount(String this_times_amount) {
            this.this_times_amount = this_times_amount;
        }

        public String getCollection_pay_id() {
            return collection_pay_id;
        }

        public void setCollection_pay_id(String collection_pay_id) {
            this.collection_pay_id = collection_pay_id;
        }

        public String getFrom_type() {
            return from_type;
        }

        public void setFrom_type(String from_type) {
            this.from_type = from_type;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getReturn_order_sn() {
            return return_order_sn;
        }

        public void setReturn_order_sn(String return_order_sn) {
            this.return_order_sn = return_order_sn;
        }

        /**
         * The purchase_sn and purchase_id accessors behave like the others: a plain read and a
         * plain write.
         */
        public String getPurchase_sn() { return purchase_sn; }

        public void setPurchase_sn(String purchase_sn) { this.purchase_sn = purchase_sn; }

        public String getPurchase_id() { return purchase_id; }

        public void setPurchase_id(String purchase_id) { this.purchase_id = purchase_id; }

        /**
         * primary_key is an int, so an entry without one reports 0, and 0 therefore cannot serve
         * as a marker for a missing key.
         */
        public int getPrimary_key() {
            return primary_key;
        }

        public void setPrimary_key(int primary_key) {
            this.primary_key = primary_key;
        }

        public String getDebt_amount() {
            return debt_amount;
        }

        public void setDebt_amount(String debt_amount) {
            this.debt_amount = debt_amount;
        }

        public String getClearing_amount_input() {
            return clearing_amount_input;
        }

        public void setClearing_amount_input(String clearing_amount_input) {
            this.clearing_amount_input = clearing_amount_input;
        }

        public String getDanju_type() {
            return danju_type;
        }

        public void setDanju_type(String danju_type) {
            this.danju_type = danju_type;
        }
    }
}
