/*
 * Shop configuration reply: one Serializable DataBean of switches and texts. Its nested
 * admin_info, close_all and close_all_reason objects are also Serializable, so the whole tree can
 * be serialized together. Switches are Strings, not booleans, so callers compare text.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.io.Serializable;
import java.util.List;

public class ShopConfigModel extends ResponseCommonModel {

    public DataBean data;

    public static class DataBean implements Serializable {
        public AdminInfoBean admin_info;
        public String change;
        public String is_open_point_pay;
        public String templet_title;
        public String templet_bottom;
        public String key_switch;
        public String is_open_point_pay_add_point;
        public String point_pay_consume_amount;
        public String is_ban_sale;
        public String logo;
        public CloseAllBean close_all;
        public CloseAllReasonBean close_all_reason;
        public String sfz_type;
        public String is_sfz;
        /**
         * add_goods_type is a list, while not_add_goods_type is a single String.
         */
        public List<String> add_goods_type;
        public String not_add_goods_type;



        public static class AdminInfoBean  implements Serializable {
            public int admin_id;
            public int status;
            public String real_name;
        }

        /**
         * CloseAllBean and CloseAllReasonBean declare the same four fields but are separate types,
         * so one cannot be assigned to the other.
         */
        public static class CloseAllBean implements Serializable{
            public String type;
            public String code;
            public String remark;
            public String value;
        }

        public static class CloseAllReasonBean implements Serializable{
            public String type;
            public String code;
            public String remark;
            public String value;
        }
    }
}
