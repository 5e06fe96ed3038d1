/*
 * Carries a response whose data is one Serializable seed search result. That result mixes int and
 * String fields and holds a semen_sku list of SemenSkuBean entries.
 */
package com.quatevex.erpcashier.Model.ResponseModel.goods;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.io.Serializable;
import java.util.List;

public class SearchSeedModel extends ResponseCommonModel {
    public DataBean data;

    /**
     * The int fields pesticide_id, cat_id, operation_type and scqy_id read as 0 when unset, so 0
     * cannot be told apart from a missing value. request_url is the only field with a non-null
     * starting value.
     */
    public static class DataBean implements Serializable {
        public String scqy;
        public int pesticide_id;
        public int cat_id;
        public String cat_name;
        public String djmc;
        public int operation_type;
        public String sku_barcode;
        public String RegistrationNo;
        public String phonetic_alphabet;
        public String request_url="www.baidu.com";
        public int scqy_id;
        public List<SemenSkuBean> semen_sku;

        /**
         * operation_type is a String here but an int in DataBean, so comparing a SKU with its
         * parent needs a conversion.
         */
        public static class SemenSkuBean {
            public String id;
            public String create_time;
            public String pesticide_sku_code_id;
            public String update_time;
            public String status;
            public String encode;
            public String semen_id;
            public String semen_licence_name;
            public String sku_name;
            public String semen_url;
            public String operation_type;
        }
    }

}
