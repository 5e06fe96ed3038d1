/*
 * Header of a clearing document: list type and number, operation time, department, contact party,
 * clearing amount and account, and a remark, with one Data entry for each settled purchase or
 * return document. Every value is kept as a String, so this type does no parsing or arithmetic.
 * The outer class implements Serializable; the nested Data does not.
 */
package com.quatevex.erpcashier.Model.RequestModel;

import java.io.Serializable;
import java.util.List;

public class AddReceiptModel implements Serializable{
    /**
     * All header values start null, because no constructor sets them.
     */
    private String list_type;
    private String list_sn;
    private String operate_time_d;
    private String operate_department_id;
    private String contacts_client_type;
    private String contacts_client_name;
    private String contacts_client_id;
    /**
     * The total for the whole document; each Data line also has its own clearing_amount, and
     * nothing here checks that the lines add up to this total.
     */
    private String clearing_amount;
    private String clearing_account_id;
    private String remark;
    /**
     * Stays null until setData is called. Java serialization of this object works only while the
     * list has no Data elements, because Data is not Serializable.
     */
    private List<Data> data;

    public String getList_type() {
        return list_type;
    }

    public void setList_type(String list_type) {
        this.list_type = list_type;
    }

    public String getList_sn() {
        return list_sn;
    }

    public void setList_sn(String list_sn) {
        this.list_sn = list_sn;
    }

    public String getOperate_time_d() {
        return operate_time_d;
    }

    public void setOperate_time_d(String operate_time_d) {
        this.operate_time_d = operate_time_d;
    }

    public String getOperate_department_id() {
        return operate_department_id;
    }

    public void setOperate_department_id(String operate_department_id) {
        this.operate_department_id = operate_department_id;
    }

    public String getContacts_client_type() {
        return contacts_client_type;
    }

    public void setContacts_client_type(String contacts_client_type) {
        this.contacts_client_type = contacts_client_type;
    }

    public String getContacts_client_name() {
        return contacts_client_name;
    }

    public void setContacts_client_name(String contacts_client_name) {
        this.contacts_client_name = contacts_client_name;
    }

    public String getContacts_client_id() {
        return contacts_client_id;
    }

    public void setContacts_client_id(String contacts_client_id) {
        this.contacts_client_id = contacts_client_id;
    }

    public String getClearing_amount() {
        return clearing_amount;
    }

    public void setClearing_amount(String clearing_amount) {
        this.clearing_amount = clearing_amount;
    }

    public String getClearing_account_id() {
        return clearing_account_id;
    }

    public void setClearing_account_id(String clearing_account_id) {
        this.clearing_account_id = clearing_account_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list itself, so changes made to it by a caller also change this model.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * Keeps the reference that was passed in, so the caller and this model share one list.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One purchase or purchase-return entry being cleared. It keeps the debt, the amount still
     * open, the entered amount and the final amount side by side, all as strings. purchase_id and
     * purchase_recede_id both have fields, and the code puts no rule on which of them is set.
     */
    public static class Data {

        private String create_time;
        private String danju_type;
        private String purchase_sn;
        private String debt_amount;
        private String clearing_amount_input;
        private String unclearing_amount;
        private String clearing_amount;
        private String purchase_id;
        private String purchase_recede_id;
        private String type;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDanju_type() {
            return danju_type;
        }

        public void setDanju_type(String danju_type) {
            this.danju_type = danju_type;
        }

        public String getPurchase_sn() {
            return purchase_sn;
        }

        public void setPurchase_sn(String purchase_sn) {
            this.purchase_sn = purchase_sn;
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

        public String getPurchase_id() {
            return purchase_id;
        }

        public void setPurchase_id(String purchase_id) {
            this.purchase_id = purchase_id;
        }

        public String getPurchase_recede_id() {
            return purchase_recede_id;
        }

        public void setPurchase_recede_id(String purchase_recede_id) {
            this.purchase_recede_id = purchase_recede_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Each value is printed between single quotes, so a null field prints as 'null'.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "create_time='" + create_time + '\'' +
                    ", danju_type='" + danju_type + '\'' +
                    ", purchase_sn='" + purchase_sn + '\'' +
                    ", debt_amount='" + debt_amount + '\'' +
                    ", clearing_amount_input='" + clearing_amount_input + '\'' +
                    ", unclearing_amount='" + unclearing_amount + '\'' +
                    ", clearing_amount='" + clearing_amount + '\'' +
                    ", purchase_id='" + purchase_id + '\'' +
                    ", purchase_recede_id='" + purchase_recede_id + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
