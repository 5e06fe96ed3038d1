/*
 * Serializable record of one sales order, with payment fields, a goods list of order lines and a
 * group list of combination entries. Order lines count as equal when their sku_id matches, and
 * goodscode entries count as equal when their goodscode text matches. List lookups such as
 * contains, indexOf and remove therefore work by SKU or by code instead of by object identity.
 * select_num on a group entry is left out when fastjson serializes it.
 */
package com.quatevex.erpcashier.Model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class SalesDocumentsBean implements Serializable {
    /**
     * shop_id :
     * admin_id : 0
     * abstain_amount : 0.00
     * balance : 0.00
     * discount_amount : 0.00
     * point_amount : 0.00
     * pay_point :
     * order_platform_sn : WX2020092659945503
     * create_time : 0
     * status:1已付款，2已发货，3已完成，4已取消，6待付款
     * order_amount : 0
     * pay_code : wxh5
     * pay_name : null
     * customer_id : 0
     * cashier_id : 0
     * goods : [{"order_goods_id":"12570","goods_id":"19991","main_name":"红糖","sub_name":"小瓶","sku_name":"个","price":"114.00","number":2,"cat_id":"56","batch_number":"","goods_type":"0","sku_id":"20113","comb_prod_id":""}]
     * order_id : 10012
     * order_erp_sn : WX10012
     * pay_time : 0
     */

    public String shop_id;
    public String admin_id;
    public String abstain_amount;
    public String balance;
    public String discount_amount;
    public String point_amount;
    public String pay_point;
    public String order_platform_sn;
    public String order_amount;
    public String pay_code;
    public String customer_id;
    public String mobile;
    public String customer_name;
    public String cashier_id;
    public String order_id;
    public String is_have_pint;
    public String order_erp_sn;
    public String pay_time;
    public String create_time;
    public String status;
    public String arrears;
    public List<GoodsBean> goods;
    public List<GroupGoodsModel> group;
    /**
     * Declared as Object, so it holds whatever type the source provides; callers must check the
     * type before treating it as text.
     */
    public Object note;
    public String gathering_type;
    public String type;
    public String this_times_amount;
    public String collection_pay_id;
    public String from_type;
    /**
     * Starts false, and nothing in this class sets it.
     */
    public boolean isChange;//标注改变过
    public String pay_name;

    /**
     * Only order_platform_sn and the goods list are printed. For order_platform_sn WX1 and one
     * line the result is "SalesDocumentsBean{, order_platform_sn='WX1', goods=[GoodsBean{...}]}",
     * each line coming from GoodsBean.toString. goods must be non-null here, because
     * goods.toString() is called directly and throws NullPointerException on a null list.
     */
    @Override
    public String toString() {
        return "SalesDocumentsBean{" +
                ", order_platform_sn='" + order_platform_sn + '\'' +
                ", goods=" + goods.toString() +
                '}';
    }

    public static class GoodsBean implements Serializable {
        /**
         * order_goods_id : 12570
         * goods_id : 19991
         * main_name : 红糖
         * sub_name : 小瓶
         * sku_name : 个
         * price : 114.00
         * number : 2
         * cat_id : 56
         * batch_number :
         * goods_type : 0
         * sku_id : 20113
         * comb_prod_id :
         */

        public String order_goods_id;
        public String goods_id;
        public String sku_name;
        public String price;
        public String original_price; // 这是原价  （折扣模式使用的一个参数）
        public String goods_discount_rate; // 商品折扣率
        public String cost_price; // 商品进价
        /**
         * number is an int that reads as 0 when unset, while buy_number and return_num are text;
         * mixing them needs Integer.parseInt.
         */
        public int number;
        public String cat_id;
        public String batch_number;
        public String goods_type;
        public String sku_id;
        public String comb_prod_id;
        public String unit_name; // （使用了多单位的，同时是非称重商品，需要按箱或件等更小单位来卖）
        public String ratio; // 换多单位多少个基础单位（如 1件=12个，那么这里应该填写 12）
        public String sale_money; // 销售码率

        public String admin_id;
        public String cashier_id;
        public String buy_number;
        public String is_no_barcode;
        public String order_id;
        public String return_num;

        public List<GoodscodeBean> goodscode;

        /**
         * Compares only sku_id and ignores price, number and every other field. Two lines with
         * sku_id "20113" but prices "114.00" and "100.00" are equal, so list.contains finds either
         * and list.remove drops the first match. The argument's sku_id must be non-null, since
         * equals is called on it; a null sku_id on this line just yields false.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof GoodsBean){
                GoodsBean bean = (GoodsBean) o;
                return bean.sku_id.equals(sku_id);
            }
            return false;
        }

        @Override
        public String toString() {
            // Prints seven fields and leaves out price and amounts; buy_number is printed without
            // quotes, unlike the rest.
            return "GoodsBean{" +
                    "goods_id='" + goods_id + '\'' +
                    ", sku_id='" + sku_id + '\'' +
                    ", ratio='" + ratio + '\'' +
                    ", sku_name='" + sku_name + '\'' +
                    ", return_num='" + return_num + '\'' +
                    ", buy_number=" + buy_number +
                    ", comb_prod_id='" + comb_prod_id + '\'' +
                    '}';
        }

        public static class GoodscodeBean implements Serializable{
            /**
             * goodscode_id : 12
             * order_goods_id : 12570
             * order_id : 10012
             * goods_id : 19991
             * goods_name : 红糖
             * member_id : 1
             * sku_id : 20113
             * goodscode : 123 456 789 100
             * type : 1
             * instock_outstock_detail_id : 0
             * create_time : 1601132358
             * admin_id : 2
             * barcode : 123456789
             */

            public String goodscode_id;
            public String order_goods_id;
            public String order_id;
            public String goods_id;
            public String goods_name;
            public String member_id;
            public String sku_id;
            public String goodscode;
            public String type;
            public String instock_outstock_detail_id;
            public String create_time;
            public String consignee_region;
            public String admin_id;
            public String barcode;

            /**
             * Equality rests on the goodscode text alone, so the same code under different order
             * or goods ids still matches. Removing a code from a list removes the first entry with
             * that text. The argument's goodscode must be non-null, because equals is called on
             * it.
             */
            @Override
            public boolean equals(Object o) {
                if (o instanceof GoodscodeBean){
                    GoodscodeBean bean = (GoodscodeBean) o;
                    return bean.goodscode.equals(goodscode);
                }
                return false;
            }
        }
    }

    /**
     * All fields are text except select_num, which is an int starting at 0.
     */
    public static class GroupGoodsModel implements Serializable {
        public String admin_id;
        public String comb_prod_id;
        public String comb_prod_name;
        public String content;
        public String create_time;
        public String num;
        public String order_id;
        public String sale_amount;
        public String countMoney;
        public String office_order_group_id;
        /**
         * With serialize=false, fastjson leaves select_num out of the JSON it writes for this
         * object. Reading JSON into the object is not affected by this setting.
         */
        @JSONField(serialize=false)
        public int select_num;
    }

}
