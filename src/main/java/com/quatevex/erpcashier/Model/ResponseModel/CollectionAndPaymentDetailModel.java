/*
 * Response shape for the detail of one collection or payment document. The wrapper holds one Data,
 * whose fields carry the document header and whose detail_list holds one DetailList per settled
 * document. All classes are plain fields with getters and setters, and the snake_case field names
 * follow the keys of the data. Every value, amounts and times included, is kept as a String.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import java.util.List;

/**
 * 收付款单详情
 */
public class CollectionAndPaymentDetailModel {

    /**
     * null until setData is called, so callers must check it before reading fields.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static, so a Data can be created on its own without a wrapper instance.
     */
    public static class Data {
        //单据编号
        private String list_sn;
        //单据日期（秒）
        private String operate_time;
        //部门
        private String operate_department_name;
        //经办人
        private String originator_name;
        //往来单位（会员/供应商）
        private String contacts_client_name;
        //收付款金额
        private String clearing_amount;
        //结算账户
        private String clearing_account_name;
        //结算的单据
        private List<DetailList> detail_list;

        public String getList_sn() {
            return list_sn;
        }

        public void setList_sn(String list_sn) {
            this.list_sn = list_sn;
        }

        /**
         * The value is seconds as text; java.util.Date takes milliseconds, so multiply by 1000
         * after parsing, e.g. "1600000000" becomes 1600000000000L.
         */
        public String getOperate_time() {
            return operate_time;
        }

        public void setOperate_time(String operate_time) {
            this.operate_time = operate_time;
        }

        public String getOperate_department_name() {
            return operate_department_name;
        }

        public void setOperate_department_name(String operate_department_name) {
            this.operate_department_name = operate_department_name;
        }

        public String getOriginator_name() {
            return originator_name;
        }

        public void setOriginator_name(String originator_name) {
            this.originator_name = originator_name;
        }

        public String getContacts_client_name() {
            return contacts_client_name;
        }

        public void setContacts_client_name(String contacts_client_name) {
            this.contacts_client_name = contacts_client_name;
        }

        /**
         * Raw text; arithmetic needs parsing first, and parsing to double turns "0.1" + "0.2" into
         * 0.30000000000000004, while BigDecimal keeps 0.3.
         */
        public String getClearing_amount() {
            return clearing_amount;
        }

        public void setClearing_amount(String clearing_amount) {
            this.clearing_amount = clearing_amount;
        }

        public String getClearing_account_name() {
            return clearing_account_name;
        }

        public void setClearing_account_name(String clearing_account_name) {
            this.clearing_account_name = clearing_account_name;
        }

        /**
         * May be null when no list was set; a missing list and an empty one are different states
         * here.
         */
        public List<DetailList> getDetail_list() {
            return detail_list;
        }

        public void setDetail_list(List<DetailList> detail_list) {
            this.detail_list = detail_list;
        }

        /**
         * Static, so rows can be created without a Data instance; each row carries its own
         * clearing_amount apart from Data's.
         */
        public static class DetailList {
            //单据编号
            private String purchase_sn;
            //订单编号
            private String order_erp_sn;
            //单据日期
            private String create_time;
            //欠款金额
            private String debt_amount;
            //剩余结算
            private String unclearing_amount;
            //本次结算
            private String clearing_amount;

            public String getPurchase_sn() {
                return purchase_sn;
            }

            public void setPurchase_sn(String purchase_sn) {
                this.purchase_sn = purchase_sn;
            }

            /**
             * order_erp_sn is a separate number from purchase_sn; both are kept exactly as given.
             */
            public String getOrder_erp_sn() {
                return order_erp_sn;
            }

            public void setOrder_erp_sn(String order_erp_sn) {
                this.order_erp_sn = order_erp_sn;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            /**
             * Text like the other amounts, so comparing two of them needs numeric parsing; string
             * comparison puts "100" before "99".
             */
            public String getDebt_amount() {
                return debt_amount;
            }

            public void setDebt_amount(String debt_amount) {
                this.debt_amount = debt_amount;
            }

            /**
             * Also text; a check such as remaining versus settled must parse both values before
             * comparing.
             */
            public String getUnclearing_amount() {
                return unclearing_amount;
            }

            public void setUnclearing_amount(String unclearing_amount) {
                this.unclearing_amount = unclearing_amount;
            }

            public String getClearing_amount() {
                return clearing_amount;
            }

            public void setClearing_amount(String clearing_amount) {
                this.clearing_amount = clearing_amount;
            }
        }
    }
}
