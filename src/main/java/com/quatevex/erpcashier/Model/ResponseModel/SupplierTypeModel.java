/*
 * Reply for a supplier form: one supplier_sn and a list of supplier types, each an id/info pair
 * held as text.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class SupplierTypeModel extends ResponseCommonModel {

    public DataBean data;

    public static class DataBean {
        public String supplier_sn;
        public List<SupplierTypesBean> supplier_types;

        public static class SupplierTypesBean {

            public String id;
            public String info;
        }
    }
}
