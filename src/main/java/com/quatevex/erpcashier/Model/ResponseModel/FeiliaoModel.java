/*
 * Response wrapper with a type string, a message string spelled mesage, and a DataBean of record
 * fields.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class FeiliaoModel extends ResponseCommonModel{

    public String type;
    public DataBean data;
    public String mesage;

    public static class DataBean {

        /**
         * Only id is an int; every other field in this record is a String.
         */
        public int id;
        public String cate_name;
        public String comm_name;
        public String sku_name;
        public String encode;
        public String jx;
        public String djmc;
        public String zxbz;
        public String unit;
        public String djzh;
        public String is_green;
        public String scqy;
        public String djzw;
    }
}
