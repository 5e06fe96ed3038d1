/*
 * Detail reply for one record under data: a flat set of text columns plus two lists, arr and
 * arrhl, of small row beans. sale_time is the only int among the top-level columns; dates such as
 * date_start and date_end are text.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class RetrospedetailsModel extends ResponseCommonModel {

    public DataBean data;

    public static class DataBean {

        public String address;
        public String business_contactor;
        public String buy_address;
        public String buy_idcard;
        public String buy_name;
        public String buy_tel;
        public String bz;
        public String contacts;
        public String date_end;
        public String date_start;
        public String detail_address;
        public String djmc;
        public String djzh;
        public String dx;
        public String fzdx;
        public String goods_code;
        public String jx;
        public String mobile;
        public String nylb;
        public String real_name;
        public String request_url;
        public int sale_time;
        public String scqy;
        public String scxkz;
        public String shijian;
        public String ssbf;
        public String tel;
        public String xishi;
        public String yxcf;
        public String yxcfhl;
        public String yxcfyyl;
        public String zhl;
        public String zw;
        /**
         * arr rows repeat fzdx, ssbf, yxcfyyl and zw, which also exist as single columns on this
         * bean. The list and the single columns are bound independently of each other.
         */
        public List<ArrBean> arr;
        public List<ArrhlBean> arrhl;

        public static class ArrBean {
            /**
             * fzdx : 菌类病害
             * ssbf : 番茄灰霉病
             * yxcfyyl : 300-600
             * zw : 二
             */

            public String fzdx;
            public String ssbf;
            public String yxcfyyl;
            public String zw;
        }

        /**
         * Each row pairs yxcf with hl, both held as text, and the rows are kept apart from the
         * bean's own yxcf column.
         */
        public static class ArrhlBean {
            /**
             * yxcf : 30-40
             * hl : 二
             */

            public String yxcf;
            public String hl;
        }
    }
}
