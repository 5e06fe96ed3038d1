/*
 * Paged stock reply with summary totals at the top level and one DataBean per stock row. Every
 * summary and row amount is a String, so callers parse text such as "1230.00" before doing
 * arithmetic; only page and total are ints.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

/**
 * In the sample reply, the top-level cost_total of 1230.00 equals the three rows' cost_total
 * values added up: 300.00 + 920.00 + 10.00.
 */
public class StoreListModel extends ResponseCommonModel {

    /**
     * cost_total : 1230.00
     * num_total : 16.00
     * negative_stock_num : 0
     * stock_warning_num : 4
     * page : 1
     * total : 3
     * data : [{"sku_id":"6","goods_id":"6","sku_name":"1抽屉柜","sku_barcode":"","goods_price":"88.00","cost_price":"100.00","is_enable":"1","cat_id":"6","valuation_type":"1","member_price":"88.00","member_rebate":"100.00","phonetic_alphabet":"czg","goods_images":"","goods_number":"3.00","is_putaway":"1","ratio":"1.00","unit_name":"个","unit_id":"3","main_name":"","sub_name":"","tmp_sku_id":"6","min_warn":"2","is_delete":"1","store_id":"3","mu_number":"100","cost_total":"300.00"},{"sku_id":"7","goods_id":"7","sku_name":"2抽屉柜","sku_barcode":"","goods_price":"888.00","cost_price":"100.00","is_enable":"1","cat_id":"7","valuation_type":"1","member_price":"888.00","member_rebate":"100.00","phonetic_alphabet":"czg","goods_images":"","goods_number":"2.00","is_putaway":"1","ratio":"1.00","unit_name":"袋","unit_id":"4","main_name":"","sub_name":"","tmp_sku_id":"7","min_warn":"1","is_delete":"1","store_id":"3","mu_number":"8","cost_total":"920.00"},{"sku_id":"8","goods_id":"9","sku_name":"3抽屉柜","sku_barcode":"","goods_price":"8.00","cost_price":"10.00","is_enable":"1","cat_id":"6","valuation_type":"1","member_price":"8.00","member_rebate":"10.00","phonetic_alphabet":"czg","goods_images":"","goods_number":"2.00","is_putaway":"1","ratio":"1.00","unit_name":"个","unit_id":"3","main_name":"","sub_name":"","tmp_sku_id":"8","min_warn":"1","is_delete":"1","store_id":"3","mu_number":"8","cost_total":"10.00"}]
     * msg : 操作成功
     * code : 200
     */


    public String cost_total;
    public String num_total;
    public String negative_stock_num;
    public String stock_warning_num;
    public int page;
    public int total;
    public List<DataBean> data;

    /**
     * The row columns match the goods columns of MainGoodsListModel.DataBean, plus per-store ones
     * such as min_warn, is_delete, store_id, mu_number and cost_total. There is no equals
     * override, so rows compare by identity.
     */
    public static class DataBean {

        /**
         * sku_id : 6
         * goods_id : 6
         * sku_name : 1抽屉柜
         * sku_barcode :
         * goods_price : 88.00
         * cost_price : 100.00
         * is_enable : 1
         * cat_id : 6
         * valuation_type : 1
         * member_price : 88.00
         * member_rebate : 100.00
         * phonetic_alphabet : czg
         * goods_images :
         * goods_number : 3.00
         * is_putaway : 1
         * ratio : 1.00
         * unit_name : 个
         * unit_id : 3
         * main_name :
         * sub_name :
         * tmp_sku_id : 6
         * min_warn : 2
         * is_delete : 1
         * store_id : 3
         * mu_number : 100
         * cost_total : 300.00
         */

        public String sku_id;
        public String goods_id;
        public String sku_name;
        public String sku_barcode;
        public String goods_price;
        public String cost_price;
        public String is_enable;
        public String cat_id;
        public String valuation_type;
        public String member_price;
        public String member_rebate;
        public String phonetic_alphabet;
        public String goods_images;
        public String goods_number;
        public String is_putaway;
        public String ratio;
        public String unit_name;
        public String unit_id;
        public String main_name;
        public String sub_name;
        public String tmp_sku_id;
        /**
         * Like the other counts, min_warn is text. The sample row with min_warn "2" has
         * goods_number "3.00", so both must be parsed to numbers before they can be compared.
         */
        public String min_warn;
        public String is_delete;
        public String store_id;
        public String mu_number;
        public String cost_total;
        /**
         * semen_url, goods_type and wholesale_price are absent from the sample; when the key is
         * missing they stay null.
         */
        public String semen_url;
        public String goods_type;
        public String wholesale_price;
    }
}
