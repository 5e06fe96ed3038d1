/*
 * Response wrapper for one supplier record whose nested DataBean holds ids, names, license, tax
 * and deposit text, plus integer flags.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class AddSupplierModeal extends ResponseCommonModel {

    public DataBean data;

    public static class DataBean {

        public int supplier_id;
        public String supplier_sn;
        public String supplier_name;
        public String legal_person;
        public String business_license;
        public String pesticide_jyxkz;
        public String taxes;
        public String deposit;
        public String deposit_overplus;
        public String supplier_remark;
        public int admin_id;
        public int supplier_type;
        public int is_show;
        public int is_deleted;
        /**
         * Declared as Object rather than a number or String, so callers must check its runtime
         * type before using it.
         */
        public Object create_time;
    }
}
