/*
 * Serializable record of one purchase document, with header fields and a goods list of purchase
 * lines, all public. Ids, amounts, rates and times are Strings, so arithmetic needs parsing first.
 * The one exception is product_sn_remark, an Object that takes whatever value the parser produces.
 */
package com.quatevex.erpcashier.Model.entity;

import java.io.Serializable;
import java.util.List;

public class PurcharsesBean implements Serializable  {

    /**
     * purchase_id : 486
     * purchase_sn : caigou00000000487
     * purchase_time : 1489717200
     * purchase_type_id : 1
     * supplier_id : 26
     * order_sn :
     * purchase_amount : 3.00
     * discount_rate : 0.00
     * discount_amount : 0.00
     * purchase_expense : 0.00
     * purchase_remark :
     * status : 0
     * check_status : 0
     * admin_id : 1
     * create_time : 1490057612
     * create_user_id : 1
     * operate_user_id : 1
     * dept_id : 0
     * first_pay : 3
     * deposit : 1
     * collection_pay_id : 0
     * operate_id : 0
     * operate_name :
     * goods_amount : 3.00
     * check_user_id : 0
     * is_show : 0
     * account_type_id : 0
     */

    public String purchase_id;
    public String purchase_sn;
    public String purchase_time;
    public String purchase_type_id;
    public String supplier_id;
    public String order_sn;
    public String purchase_amount;
    public String discount_rate;
    public String discount_amount;
    public String purchase_expense;
    public String purchase_remark;
    public String status;
    public String check_status;
    public String admin_id;
    public String create_time;
    public String create_user_id;
    /**
     * supplier_name is not in the sample record, so it stays null when the source omits it.
     */
    public String supplier_name;
    public String operate_user_id;
    public String dept_id;
    public String first_pay;
    public String deposit;
    public String collection_pay_id;
    public String operate_id;
    public String operate_name;
    public String goods_amount;
    public String check_user_id;
    public String is_show;
    public String account_type_id;
    /**
     * Has no initial value, so it is null until assigned; callers iterating the lines must check
     * first.
     */
    public List<GoodsBean> goods;

    /**
     * goods_price "3" and goods_number "1" must be parsed before multiplying. The sample's
     * purchase_goods_amount of "3.00" equals 3 times 1, though nothing here computes or checks it.
     * purchase_goods_id, instock_goods_id, purchase_plan_goods_id, main_name, goods_type,
     * parent_id, mult_unit_type, batch_number and unit_id are absent from the sample line and stay
     * null unless supplied.
     */
    public static class GoodsBean implements Serializable {
        /**
         * goods_id : 5
         * store_id : 0
         * sku_id : 7
         * goods_price : 3
         * goods_number : 1
         * goods_discount_rate : 0
         * goods_discount_amount : 0
         * purchase_goods_amount : 3.00
         * admin_id : 1
         * is_show : 0
         * sku_name : 个
         * sub_name :
         * production_date : 1490057571
         * product_sn : 5
         * product_sn_remark : 0
         */

        public String purchase_goods_id;
        public String instock_goods_id;
        public String purchase_plan_goods_id;
        public String goods_id;
        public String store_id;
        public String sku_id;
        public String goods_price;
        public String goods_number;
        public String goods_discount_rate;
        public String goods_discount_amount;
        public String purchase_goods_amount;
        public String admin_id;
        public String is_show;
        public String sku_name;
        public String sub_name;
        public String main_name;
        public String production_date;
        public String product_sn;
        /**
         * Declared as Object, so it holds whatever type the parser gives, a number in the sample.
         * Callers must check the type with instanceof before casting, or read it as text with
         * String.valueOf, which turns null into "null".
         */
        public Object product_sn_remark;
        public String goods_type;
        public String parent_id;
        public String mult_unit_type;
        public String batch_number;
        public String unit_id;
    }
}
