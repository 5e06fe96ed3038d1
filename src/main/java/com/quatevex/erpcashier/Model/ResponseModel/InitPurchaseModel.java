/*
 * Carries the reply that seeds a purchase form: a single purchase_sn plus four lookup lists under
 * data, for stores, suppliers, departments and clearing accounts. The status fields come from
 * ResponseCommonModel. The three small option beans each hold an id/info pair.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class InitPurchaseModel extends ResponseCommonModel {

    public DataBean data;

    public static class DataBean {
        public String purchase_sn;
        public List<StoresBean> stores;
        public List<SuppliersBean> suppliers;
        public List<DeptsBean> depts;
        public List<ClearingAccountsBean> clearingAccounts;

        /**
         * Every store column is held as a String, including numeric-looking ones such as store_id
         * and is_deleted.
         */
        public static class StoresBean {

            public String store_id;
            public String store_sn;
            public String store_name;
            public String store_type_id;
            public String region_code;
            public String address;
            public String tel;
            public String contact;
            public String admin_id;
            public String store_status;
            public String store_remark;
            public String is_deleted;
        }

        public static class SuppliersBean {
            public String id;
            public String info;
        }

        public static class DeptsBean {
            /**
             * Unlike SuppliersBean.id, this id is an int, so the reply has to send a number here.
             */
            public int id;
            public String info;
        }

        public static class ClearingAccountsBean {
            public int id;
            public String info;
            /**
             * An int flag that stays at 0 when the key is absent.
             */
            public int is_default;
        }
    }
}
