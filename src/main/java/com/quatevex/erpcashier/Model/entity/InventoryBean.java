/*
 * Serializable record of one inventory document, with header fields and a goods list of line
 * items. In the sample, each line repeats the header's inventory_id, and each line holds both
 * inventory_num and before_inventory_num. Every value is a String, ids, times and quantities
 * included, so callers must parse before any arithmetic or ordering by size.
 */
package com.quatevex.erpcashier.Model.entity;

import java.io.Serializable;
import java.util.List;

public class InventoryBean implements Serializable{

    /**
     * inventory_id : 1001
     * inventory_sn : SS123131
     * other_category_id :
     * check_user_id : 0
     * check_time : 0
     * check_status : 1
     * type : 1
     * inventory_time : 1521599213
     * check_remark :
     * admin_id : 1
     * is_deleted : 0
     * create_time : 1521599213
     * inventory_store_id : 1
     * inventory_user_id : 1
     * create_date : 2018-11-18
     * check_user_name :
     * create_user_id : 1
     * goods : [{"inventory_id":1001,"main_name":"秋辉 [4斤]","sub_name":"","goods_id":"923","sku_id":"927","sku_name":"个","cat_id":"0","goods_type":"0","inventory_num":2,"inventory_goods_remarks":"","inventory_goods_id":7,"admin_id":1,"is_deleted":0,"before_inventory_num":"170","mult_unit_type":""},{"inventory_id":1001,"main_name":"秋辉2 [4斤]","sub_name":"","goods_id":"923","sku_id":"927","sku_name":"个","cat_id":"0","goods_type":"0","inventory_num":1,"inventory_goods_remarks":"","inventory_goods_id":8,"admin_id":1,"is_deleted":0,"before_inventory_num":"99","mult_unit_type":""}]
     */

    public String inventory_id;
    public String inventory_sn;
    public String other_category_id;
    public String check_user_id;
    public String check_time;
    public String check_status;
    public String type;
    public String inventory_time;
    public String check_remark;
    public String admin_id;
    public String is_deleted;
    public String create_time;
    public String inventory_store_id;
    public String inventory_user_id;
    public String create_date;
    /**
     * inventory_user_name and create_user_name are not in the sample record, so they stay null
     * when the source omits them.
     */
    public String inventory_user_name;
    public String check_user_name;
    public String create_user_name;
    public String create_user_id;
    /**
     * Has no initial value, so it is null until assigned; callers iterating it must check first.
     */
    public List<GoodsBean> goods;

    /**
     * Quantities are text: "170".compareTo("99") is negative, so sorting these strings puts 170
     * before 99. Convert them with Integer.parseInt first; with the sample's "2" and "170" that
     * gives the ints 2 and 170.
     */
    public static class GoodsBean implements Serializable {
        /**
         * inventory_id : 1001
         * main_name : 秋辉 [4斤]
         * sub_name :
         * goods_id : 923
         * sku_id : 927
         * sku_name : 个
         * cat_id : 0
         * goods_type : 0
         * inventory_num : 2
         * inventory_goods_remarks :
         * inventory_goods_id : 7
         * admin_id : 1
         * is_deleted : 0
         * before_inventory_num : 170
         * mult_unit_type :
         */

        public String inventory_id;
        public String main_name;
        public String sub_name;
        public String goods_id;
        public String sku_id;
        public String sku_name;
        public String cat_id;
        public String goods_type;
        public String inventory_num;
        public String inventory_goods_remarks;
        public String inventory_goods_id;
        public String admin_id;
        public String is_deleted;
        public String before_inventory_num;
        public String mult_unit_type;
        /**
         * instock_goods_id is not in the sample line, so it stays null unless the source supplies
         * it.
         */
        public String instock_goods_id;
    }
}
