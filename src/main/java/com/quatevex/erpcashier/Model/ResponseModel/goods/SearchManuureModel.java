/*
 * Carries a response whose data holds one search result: a Serializable DataBean of text fields
 * plus a sku_info list of SkuInfoBean entries. In the sample, each SKU's fertilizer_id equals the
 * parent id, though nothing here links or checks them. Every value is a String, including ones
 * that look numeric such as is_delete, so callers must parse before comparing by size.
 */
package com.quatevex.erpcashier.Model.ResponseModel.goods;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.io.Serializable;
import java.util.List;

public class SearchManuureModel extends ResponseCommonModel {

    public DataBean data;

    /**
     * request_url, goods_name, company and djzw do not appear in the sample above; any key the
     * response lacks leaves its field null.
     */
    public static class DataBean implements Serializable{
        /**
         * id : 23645
         * cat_id : 11
         * encode :
         * unit :
         * is_delete : 0
         * zhl : 9999
         * weight :
         * jx :
         * is_green :
         * zxbz :
         * djzh : 10110363-2000044
         * phonetic_alphabet : AS
         * sku_info : [{"id":"4018","encode":"","fertilizer_id":"23645","sku_name":"袋","add_time":"0","status":"1","is_green":"","unit":""}]
         * comm_name :
         * cate_name : 022 土壤调理剂 类; 023 水溶肥料 类;
         */
        public String request_url;
        public String id;
        public String goods_name;
        public String cat_id;
        public String company;
        public String encode;
        public String unit;
        public String is_delete;
        public String zhl;
        public String weight;
        public String jx;
        public String is_green;
        public String zxbz;
        public String djzw;
        public String djzh;
        public String phonetic_alphabet;
        public String comm_name;
        public String cate_name;
        /**
         * Has no initial value, so it may be null as well as empty. Each entry carries its own
         * encode, unit and is_green besides the parent's, so the two levels can hold different
         * values.
         */
        public List<SkuInfoBean> sku_info;

        /**
         * Values are text, so status "1" and add_time "0" must be checked with equals or parsed,
         * not compared as numbers.
         */
        public static class SkuInfoBean implements Serializable{
            /**
             * id : 4018
             * encode :
             * fertilizer_id : 23645
             * sku_name : 袋
             * add_time : 0
             * status : 1
             * is_green :
             * unit :
             */

            public String id;
            public String encode;
            public String fertilizer_id;
            public String sku_name;
            public String add_time;
            public String status;
            public String is_green;
            public String unit;
        }
    }
}
