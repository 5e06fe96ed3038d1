/*
 * Single-record reply: data holds one DataBean and type is a String beside it. Several columns
 * share names with goods rows, such as djzh, dx, jx, scqy, ban_range and is_limit. date_start and
 * date_end are kept as text.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class NongyaoModel extends ResponseCommonModel {

    public DataBean data;
    public String type;

    public static class DataBean {
        public int id;
        public String djzh;
        public String request_url;
        public String nylb;
        public String djmc;
        public String country;
        public String dx;
        public String jx;
        public String scqy;
        public String contacts;
        public String tel;
        public String address;
        public String ban_range;
        public String is_limit;
        public String date_start;
        public String date_end;
        public String yxcfhl;
    }
}
