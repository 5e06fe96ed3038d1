/*
 * Search reply. type is an int here, where NongyaoModel holds its type as a String. Each row
 * carries id and sale_time as ints, with the other columns as text.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class SearchRetrospectModel extends ResponseCommonModel {

    public int type;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String djmc;
        public String djzh;
        public String scqy;
        public String shop_name;
        public int sale_time;
        public String goodscode;
        public String buy_name;
        public String sku_name;
        public String request_url;
        public String date_start;
        public String date_end;
    }
}
