/*
 * Request body for submitting an order. It pairs an Order header with a list of GoodsOrderModel
 * lines. The header can also carry prescription data, either as one ChufangdataBean or as animal
 * records, each with its own goods list. GoodsBean is a separate per-item shape whose fields are
 * all strings. Every type is a plain holder with public fields. Apart from the constructors on the
 * two small prescription item types, none of these types validates or converts anything.
 */
package com.quatevex.erpcashier.Model.RequestModel;

import com.quatevex.erpcashier.Model.GoodsOrderModel;

import java.util.ArrayList;
import java.util.List;

public class AddOrderModel{
    public Order order;

    /**
     * Builds its text from the toString results of order and of the goods list, so a null order or
     * list prints as the word null.
     */
    @Override
    public String toString() {
        return "AddOrderModel{" +
                "order=" + order +
                ", goods=" + goods +
                '}';
    }

    public List<GoodsOrderModel> goods;

    public static class GoodsBean {
        public String buy_number;
        public String cost_price;
        public String goods_discount_rate;
        public String is_no_barcode;
        public String is_times_card;
        public String member_price;
        public String member_rebate;
        public String original_price;
        public String ratio;
        public String real_pay;
        public String sale_money;
        public String sku_id;
        public String unit_name;
        public String valuation_type;
    }

    public static class Order {

        public int shop_id;
        public int cashier_id;
        public String pay_code;
        public String bank_order;
        public double order_amount;
        public String order_platform_sn;
        public String customer_id;
        public long cash_time;
        public int balance_status;
        public double tmp_change;
        /**
         * An int here, while order_amount and arrears are doubles, which matches the int balance
         * field in OrderModel.
         */
        public int balance;
        public double arrears;
        public String abstain;
        public String is_have_pint;
        public String pay_point;
        public String point_amount;

        /**
         * Only the fields from shop_id to abstain are printed; is_have_pint, pay_point,
         * point_amount, note and all prescription data never appear in this text.
         */
        @Override
        public String toString() {
            return "OrderBean{" +
                    "shop_id=" + shop_id +
                    ", cashier_id=" + cashier_id +
                    ", pay_code='" + pay_code + '\'' +
                    ", bank_order='" + bank_order + '\'' +
                    ", order_amount=" + order_amount +
                    ", order_platform_sn='" + order_platform_sn + '\'' +
                    ", customer_id='" + customer_id + '\'' +
                    ", cash_time=" + cash_time +
                    ", balance_status=" + balance_status +
                    ", tmp_change=" + tmp_change +
                    ", balance=" + balance +
                    ", arrears=" + arrears +
                    ", abstain='" + abstain + '\'' +
                    '}';
        }

        public ChufangdataBean chufangdata;
        public String note;

        /**
         * Starts as an empty list, so records can be added without a null check, while
         * chufangAnimalObject below starts out null.
         */
        public List<ChufangAnimalData> chufangAnimalData = new ArrayList<> ();


        public ChufangAnimalData chufangAnimalObject;


        /**
         * One animal record. Every value is a string, and goodsinfo stays null until it is
         * assigned.
         */
        public static class ChufangAnimalData {

            public String name;
            public String id;
            public String create_time;
            public String tizhong;
            public String shuliang;
            public String chufang_name;
            public String chufang_sn;
            public String is_sync;
            public String riling;
            public String order_id;
            public String pinzhong;
            public String yisheng;
            public String zhengduan;
            public List<Goodsinfo> goodsinfo;

            public static class Goodsinfo {

                public String id;
                public String barcode;
                public String goods_id;
                public String goods_name;
                public String yongfa;
                public String xiuyaoqi;
                public String ratio;
                public String goods_number;
                public String order_chufang_id;
                public String yongliang;
                public String order_id;
                public String create_time;
            }

        }


    }

    /**
     * create_time is the only long here. Both lists, shijian and xishi, stay null until they are
     * assigned.
     */
    public static class ChufangdataBean {

        public String chufang_name;
        public String syff;
        public String mianji;
        public String chufang_id;
        public long create_time;
        public String goods_name;
        public String zysx;
        public String chufang_sn;
        public String bch;
        public String is_sync;
        public List<ShijianBean> shijian;
        public List<XishiBean> xishi;

        public static class ShijianBean {

            public String sku_id;
            public String barcode;
            public String goods_name;
            public String ratio;
            public String val;

            /**
             * Arguments arrive as goods_name, sku_id, ratio, barcode, val; because all five are
             * strings, passing barcode and ratio in the wrong order still compiles.
             */
            public ShijianBean(String goods_name, String sku_id, String ratio, String barcode, String val){
                this.goods_name = goods_name;
                this.sku_id = sku_id;
                this.ratio = ratio;
                this.barcode = barcode;
                this.val = val;
            }
        }

        public static class XishiBean {

            public String sku_id;
            public String barcode;
            public String ratio;
            public String val;

            /**
             * Same order as ShijianBean without goods_name: sku_id, ratio, barcode, val.
             */
            public XishiBean(String sku_id, String ratio, String barcode, String val){
                this.sku_id = sku_id;
                this.ratio = ratio;
                this.barcode = barcode;
                this.val = val;
            }
        }
    }
}
