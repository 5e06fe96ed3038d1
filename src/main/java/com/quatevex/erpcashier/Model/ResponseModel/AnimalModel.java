/*
 * Response wrapper that holds a type string next to a DataBean of product record fields.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class AnimalModel extends ResponseCommonModel {

    public DataBean data;

    public String type;

    /**
     * Every field is a String, so any numeric value must be parsed by callers, and the odd names
     * are kept exactly as written.
     */
    public static class DataBean {

        public String minpackunit;
        public String zsm;
        public String cxcs;
        public String yxq;
        public String pzwh;
        public String scrq;
        public String jxname;
        public String ph;
        public String cpname;
        public String tagratio;
        public String mintagunit;
        public String qyname;
        public String tmjb;
        public String yplxname;
        public String specification;


    }
}
