/*
 * Response shape for one page of collection or payment documents: total plus a list of Data
 * summary rows. Data implements Serializable, so a single row can be written through Java
 * serialization.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 收付款单列表，total 为总页数
 */
public class CollectionAndPaymentModel {

    /**
     * Per the class comment this is a page count, not a row count: with total 3 there are three
     * pages, however many rows data holds.
     */
    private int total;
    private List<Data> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * null until setData is called; an empty page and a missing list are told apart only by this
     * null.
     */
    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Static nested, so serializing a Data does not pull in the outer CollectionAndPaymentModel,
     * which is not Serializable.
     */
    public static class Data implements Serializable {
        //单据id
        private String id;
        //单据编号
        private String list_sn;
        //单据日期
        private String operate_time;
        //往来单位（会员/供应商）
        private String contacts_client_name;
        //收付款金额
        private String clearing_amount;

        /**
         * id is a String, so compare it with equals, not ==.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getList_sn() {
            return list_sn;
        }

        public void setList_sn(String list_sn) {
            this.list_sn = list_sn;
        }

        public String getOperate_time() {
            return operate_time;
        }

        public void setOperate_time(String operate_time) {
            this.operate_time = operate_time;
        }

        public String getContacts_client_name() {
            return contacts_client_name;
        }

        public void setContacts_client_name(String contacts_client_name) {
            this.contacts_client_name = contacts_client_name;
        }

        /**
         * Kept as text; parse before summing, for example with BigDecimal to keep "0.1" + "0.2"
         * exactly 0.3.
         */
        public String getClearing_amount() {
            return clearing_amount;
        }

        public void setClearing_amount(String clearing_amount) {
            this.clearing_amount = clearing_amount;
        }
    }
}
