/*
 * One purchase line being edited. It wraps a goods entry from MainGoodsListModel with a quantity,
 * price and totals kept as strings, and a production date split into year, month and day ints. The
 * nested DataBean is a separate flat shape for a purchase line. DataBean has no setters: its
 * constructor fixes every field, and its toString renders them as JSON-style text. These types do
 * no arithmetic on the amounts; they only hold and format them.
 */
package com.quatevex.erpcashier.Model.RequestModel;

import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;

public class AddPurchaseGoodModel {
    public MainGoodsListModel.DataBean bean;
    public boolean isMuit;
    /**
     * The quantity starts at "1" rather than null, so a new line counts as one unit until it is
     * changed.
     */
    public String num = "1";
    public String price;
    public String goodsNumber;


    public String total_amount;
    public String pro_num;

    /**
     * All three date parts start at 0 and isChangeTime starts false until a caller sets them.
     */
    public int mProductYear;
    public int mProductMonth;
    public int mProductDay;
    public boolean isChangeTime;

    /**
     * Calls bean.toString() directly, so a null bean throws NullPointerException here. The result
     * leaves out num, goodsNumber, the totals and the date fields.
     */
    @Override
    public String toString() {
        return "AddPurchaseGoodModel{" +
                "bean=" + bean.toString() +
                ", isMuit=" + isMuit +
                ", price='" + price + '\'' +
                '}';
    }

    /**
     * Not the same type as MainGoodsListModel.DataBean, which the bean field above holds.
     */
    public static class DataBean {

        private String sku_id;
        private String goods_id;
        private String sku_name;
        private String sku_barcode;
        private String goodscode;
        private String goods_unit;
        private String unit_name;
        private String goods_number;
        private String cost_price;
        private String goods_discount_rate;
        private String goods_discount_amount;
        private String purchase_goods_amount;
        private String store_id;
        private String goods_type;
        private String production_date;
        private String real_batch_number;
        private String is_open_batch_shelf_life;
        private String purchase_plan_goods_id;
        private String mult_unit_type;

        /**
         * Takes nineteen strings in declaration order. Since all of them are strings, a shifted
         * argument still compiles and only shows up as wrong values in toString.
         */
        public DataBean(String sku_id, String goods_id, String sku_name, String sku_barcode, String goodscode, String goods_unit
                , String unit_name, String goods_number, String cost_price, String goods_discount_rate, String goods_discount_amount
                , String purchase_goods_amount, String store_id, String goods_type, String production_date, String real_batch_number
                , String is_open_batch_shelf_life, String purchase_plan_goods_id, String mult_unit_type) {
            this.sku_id = sku_id;
            this.goods_id = goods_id;
            this.sku_name = sku_name;
            this.sku_barcode = sku_barcode;
            this.goodscode = goodscode;
            this.goods_unit = goods_unit;
            this.unit_name = unit_name;
            this.goods_number = goods_number;
            this.cost_price = cost_price;
            this.goods_discount_rate = goods_discount_rate;
            this.goods_discount_amount = goods_discount_amount;
            this.purchase_goods_amount = purchase_goods_amount;
            this.store_id = store_id;
            this.goods_type = goods_type;
            this.production_date = production_date;
            this.real_batch_number = real_batch_number;
            this.is_open_batch_shelf_life = is_open_batch_shelf_life;
            this.purchase_plan_goods_id = purchase_plan_goods_id;
            this.mult_unit_type = mult_unit_type;
        }

        /**
         * Builds JSON-style text with every value quoted. For example, a cost_price of 12.5 is
         * written as "cost_price":"12.5". A null field becomes "null" inside quotes. Quotes and
         * backslashes in sku_name are escaped.
         */
        @Override
        public String toString() {
            // Only sku_name goes through escaping. Every other field is concatenated as it is.
            return "{\"sku_id\":\"" + sku_id +
                    "\", \"goods_id\":\"" + goods_id +
                    "\", \"sku_name\":\"" + String.valueOf(sku_name).replace("\\", "\\\\").replace("\"", "\\\"") +
                    "\", \"sku_barcode\":\"" + sku_barcode +
                    "\", \"goodscode\":\"" + goodscode +
                    "\", \"goods_unit\":\"" + goods_unit +
                    "\", \"unit_name\":\"" + unit_name +
                    "\", \"goods_number\":\"" + goods_number +
                    "\", \"cost_price\":\"" + cost_price +
                    "\", \"goods_discount_rate\":\"" + goods_discount_rate +
                    "\", \"goods_discount_amount\":\"" + goods_discount_amount +
                    "\", \"purchase_goods_amount\":\"" + purchase_goods_amount +
                    "\", \"store_id\":\"" + store_id +
                    "\", \"goods_type\":\"" + goods_type +
                    "\", \"production_date\":\"" + production_date +
                    "\", \"real_batch_number\":\"" + real_batch_number +
                    "\", \"is_open_batch_shelf_life\":\"" + is_open_batch_shelf_life +
                    "\", \"purchase_plan_goods_id\":\"" + purchase_plan_goods_id +
                    "\", \"mult_unit_type\":\"" + mult_unit_type +
                    "\"}";
        }
    }
}
