/*
 * Nested plain classes model one page of an order list. The top-level data object holds the page
 * count and the entries of that page. Each entry carries an order number, buyer and delivery
 * details, an amount and its ordered goods. Values only pass in through setters and out through
 * getters. Only the order entry and its goods implement Serializable, so one order can be written
 * out and passed on whole, while the outer wrappers cannot.
 */
package com.quatevex.erpcashier.activity.replenishment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 补货订单列表，total 为总页数
 */
public class ReplenishListBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * With total 5 there are five pages. The number of entries on this page is lists.size().
         */
        private int total;
        /**
         * Entries of the current page only, null until set.
         */
        private List<Lists> lists;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<Lists> getLists() {
            return lists;
        }

        public void setLists(List<Lists> lists) {
            this.lists = lists;
        }

        /**
         * Serializing an entry also writes its ordergoods list, so Ordergoods must stay
         * Serializable or writing fails with NotSerializableException. No serialVersionUID is
         * declared, so one is computed from the class shape, and field changes make previously
         * written data unreadable.
         */
        public static class Lists implements Serializable {
            private String order_platform_sn;
            private String company_name;
            //下单时间（秒）
            private long create_time;
            private String consignee;
            private String tel;
            private String address;
            private String remark;
            /**
             * Text like sale_price below, so totals need parsing. create_time above is a long, so
             * values beyond the int range still fit.
             */
            private String order_amount;
            /**
             * The goods of this order, which may be null if never set.
             */
            private List<Ordergoods> ordergoods;

            public String getOrder_platform_sn() {
                return order_platform_sn;
            }

            public void setOrder_platform_sn(String order_platform_sn) {
                this.order_platform_sn = order_platform_sn;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public List<Ordergoods> getOrdergoods() {
                return ordergoods;
            }

            public void setOrdergoods(List<Ordergoods> ordergoods) {
                this.ordergoods = ordergoods;
            }

            /**
             * Lives inside an order entry and is Serializable so that entry can be serialized with
             * its goods.
             */
            public static class Ordergoods implements Serializable {
                private String goods_name;
                private int ratio;
                private String unit_name;
                private String sale_price;
                /**
                 * A plain int, so zero or negative counts pass through unchanged.
                 */
                private int buy_number;

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public int getRatio() {
                    return ratio;
                }

                public void setRatio(int ratio) {
                    this.ratio = ratio;
                }

                public String getUnit_name() {
                    return unit_name;
                }

                public void setUnit_name(String unit_name) {
                    this.unit_name = unit_name;
                }

                public String getSale_price() {
                    return sale_price;
                }

                public void setSale_price(String sale_price) {
                    this.sale_price = sale_price;
                }

                public int getBuy_number() {
                    return buy_number;
                }

                public void setBuy_number(int buy_number) {
                    this.buy_number = buy_number;
                }
            }
        }
    }
}
