/*
 * Nested plain classes describe one reply shape: a top-level data object whose lists field holds
 * goods entries. Each goods entry has an id, a ratio, two names and its own list of per-unit price
 * entries. The classes only have getters and setters and compute or check nothing. Object fields
 * stay null and int fields stay 0 until their setter runs.
 */
package com.quatevex.erpcashier.activity.replenishment.bean;

import java.util.List;

/**
 * 客户可补货（已授权）的商品
 */
public class EmpowerBean {

    /**
     * Null until setData runs, so a reader going through getData().getLists() must guard both
     * levels.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private List<Lists> lists;

        public List<Lists> getLists() {
            return lists;
        }

        public void setLists(List<Lists> lists) {
            this.lists = lists;
        }

        /**
         * One goods entry. Its goods_price list lets a single goods carry several priced units,
         * and each unit has its own ratio and sku_id beside the goods-level values.
         */
        public static class Lists {
            private int goods_id;
            private int ratio;
            private String sku_name;
            private String goods_item_name;
            //各单位的价格
            private List<GoodsPrice> goods_price;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public int getRatio() {
                return ratio;
            }

            public void setRatio(int ratio) {
                this.ratio = ratio;
            }

            public String getSku_name() {
                return sku_name;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }

            public String getGoods_item_name() {
                return goods_item_name;
            }

            public void setGoods_item_name(String goods_item_name) {
                this.goods_item_name = goods_item_name;
            }

            public List<GoodsPrice> getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(List<GoodsPrice> goods_price) {
                this.goods_price = goods_price;
            }

            public static class GoodsPrice {
                /**
                 * Text, not a number, so any arithmetic needs parsing first. It shares its name
                 * with the outer goods_price list but belongs to a different class.
                 */
                private String goods_price;
                private int ratio;
                /**
                 * Identifies the unit entry, kept separate from the goods_id of the enclosing
                 * goods.
                 */
                private int sku_id;
                private String unit_name;

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public int getRatio() {
                    return ratio;
                }

                public void setRatio(int ratio) {
                    this.ratio = ratio;
                }

                public int getSku_id() {
                    return sku_id;
                }

                public void setSku_id(int sku_id) {
                    this.sku_id = sku_id;
                }

                public String getUnit_name() {
                    return unit_name;
                }

                public void setUnit_name(String unit_name) {
                    this.unit_name = unit_name;
                }
            }
        }
    }
}
