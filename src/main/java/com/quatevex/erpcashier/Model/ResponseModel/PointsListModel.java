/*
 * Paged reply of points records. Each row keeps amounts such as income, expense, pay_point and
 * balance as Strings, while create_time alone is a long.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class PointsListModel extends ResponseCommonModel {

    public List<DataBean> data;
    public int page;
    public int total;

    public static class DataBean {
        public String cashier_id;
        public String trade_type;
        public String cashier_name;
        public String type_category;
        /**
         * As a long, create_time reads as 0 rather than null when the key is missing.
         */
        public long create_time;
        public String income;
        public String pay_point;
        public String remarks;
        public String id;
        public String expense;
        public String type_id;
        public String balance;
        public String member_id;

        public String admin_id;
        public String shop_id;
        public String serial_sn;
        public String shop_name;

    }
}
