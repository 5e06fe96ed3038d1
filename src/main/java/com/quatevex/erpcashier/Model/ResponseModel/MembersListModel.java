/*
 * Paged member reply. Here count, page and rows are Strings, unlike the int page and total of the
 * goods lists. Each DataBean row is Serializable, so it can be serialized whole. Text columns stay
 * null when absent, while the int and double columns fall back to 0.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class MembersListModel extends ResponseCommonModel {

    /**
     * count : 1
     * data : [{"member_id":"241","shop_id":"8","user_name":"","rank_id":"1","discount_rate":"1","user_money":"","sex":"1","mobile":"","stores_id":"","member_sn":"","id_card":"","province":"","city":"","region":"","address":"","times_card":"","times_card_count":"","activation_date":"","pay_point":"0","status":"","is_update_mobile":1,"account_balance":0,"offlineDebt":610.8,"saleDebt":0,"online_status":1}]
     * page : 1
     * rows : 10
     */

    public String count;
    public String page;
    public String rows;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * member_id : 241
         * shop_id : 8
         * user_name :
         * rank_id : 1
         * discount_rate : 1
         * user_money :
         * sex : 1
         * mobile :
         * stores_id :
         * member_sn :
         * id_card :
         * province :
         * city :
         * region :
         * address :
         * times_card :
         * times_card_count :
         * activation_date :
         * pay_point : 0
         * status :
         * is_update_mobile : 1
         * account_balance : 0.0
         * offlineDebt : 610.8
         * saleDebt : 0.0
         * online_status : 1
         */

        public String member_id;
        public String shop_id;
        public String user_name;
        public String rank_id;
        public String discount_rate;
        public String user_money;
        public String sex;
        public String mobile;
        public String stores_id;
        public String member_sn;
        public String id_card;
        public String province;
        public String city;
        public String region;
        public String address;
        public String times_card;
        public String times_card_count;
        public String activation_date;
        public String pay_point;
        public String status;
        /**
         * A missing key leaves is_update_mobile and online_status at 0 and the three balances at
         * 0.0, so an absent value and a real zero look the same.
         */
        public int is_update_mobile;
        public double account_balance;
        public double offlineDebt;
        public double saleDebt;
        public int online_status;

        /**
         * Identity is member_id plus member_sn, compared with Objects.equals so two nulls match,
         * and the classes must match exactly. Example: member_id "241" with member_sn "A1" and
         * member_id "241" with member_sn "A2" are unequal. All other fields, balances included,
         * are ignored.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DataBean dataBean = (DataBean) o;
            return (Objects.equals(member_id, dataBean.member_id) && Objects.equals(member_sn, dataBean.member_sn));
        }
    }
}
