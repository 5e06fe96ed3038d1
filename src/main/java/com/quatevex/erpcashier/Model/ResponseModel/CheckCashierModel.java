/*
 * Response wrapper for a cashier check. Its DataBean mixes public fields (tel, ids, statuses,
 * names, auth, cashier_sn) with a private shop_config that is reached only through a getter and
 * setter.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class CheckCashierModel extends ResponseCommonModel {


    public DataBean data;

    public static class DataBean {

        /**
         * ShopConfig is declared on CheckCashierModel itself, not inside DataBean, and holds only
         * note_content.
         */
        private ShopConfig shop_config;

        public ShopConfig getShop_config() {
            return shop_config;
        }

        public void setShop_config(ShopConfig shop_config) {
            this.shop_config = shop_config;
        }

        public String tel;

        public int cashier_id;

        /**
         * Statuses are Strings, while cashier_id, store_id and shop_id are ints and admin_id is a
         * String, so the id types differ.
         */
        public String cashier_status;

        public String shop_status;

        public String shop_name;
        public String cashier_name;
        public int store_id;

        public int shop_id;

        public String auth;
        public String cashier_sn;
        public String admin_id;
    }


    public static class ShopConfig {
        private String note_content;

        public String getNote_content() {
            return note_content;
        }

        public void setNote_content(String note_content) {
            this.note_content = note_content;
        }
    }
}
