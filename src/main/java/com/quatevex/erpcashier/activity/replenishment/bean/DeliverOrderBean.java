/*
 * Holds one page of delivery orders. DeliverOrderBean wraps Data, which carries total and a list
 * of Lists rows, each with its own DeliveryGoods lines. Only Lists and DeliveryGoods implement
 * Serializable, so a single order row with its goods can be put in a Bundle, while the outer
 * wrapper and Data cannot.
 */
package com.quatevex.erpcashier.activity.replenishment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发货单列表，total 为总页数
 */
public class DeliverOrderBean {

    /**
     * Null until set.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Reads 0 when never set.
         */
        private int total;
        /**
         * Null until set; nothing here substitutes an empty list.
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
         * One delivery order row; all its strings are null and send_time is 0 when not set.
         */
        public static class Lists implements Serializable {
            //发货单号
            private String delivery_sn;
            private String company_name;
            //发货时间（秒）
            private long send_time;
            private String consignee;
            private String tel;
            private String address;
            /**
             * A free-text remark, null when not set; the name is spelled as it stands.
             */
            private String order_saleman_remark;
            //物流公司
            private String shipping_name;
            //物流单号
            private String express_sn;
            /**
             * The goods lines of this order; null until set.
             */
            private List<DeliveryGoods> delivery_goods;

            public String getDelivery_sn() {
                return delivery_sn;
            }

            public void setDelivery_sn(String delivery_sn) {
                this.delivery_sn = delivery_sn;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public long getSend_time() {
                return send_time;
            }

            public void setSend_time(long send_time) {
                this.send_time = send_time;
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

            public String getOrder_saleman_remark() {
                return order_saleman_remark;
            }

            public void setOrder_saleman_remark(String order_saleman_remark) {
                this.order_saleman_remark = order_saleman_remark;
            }

            public String getShipping_name() {
                return shipping_name;
            }

            public void setShipping_name(String shipping_name) {
                this.shipping_name = shipping_name;
            }

            public String getExpress_sn() {
                return express_sn;
            }

            public void setExpress_sn(String express_sn) {
                this.express_sn = express_sn;
            }

            public List<DeliveryGoods> getDelivery_goods() {
                return delivery_goods;
            }

            public void setDelivery_goods(List<DeliveryGoods> delivery_goods) {
                this.delivery_goods = delivery_goods;
            }

            /**
             * One shipped goods line of an order.
             */
            public static class DeliveryGoods implements Serializable {
                private String goods_name;
                /**
                 * An int that reads 0 when unset; nothing here relates it to unit_name.
                 */
                private int ratio;
                private String unit_name;
                /**
                 * A String, so any arithmetic must parse it first: new BigDecimal("12.50")
                 * multiplied by a send_number of 3 gives 37.50.
                 */
                private String sale_price;
                /**
                 * A plain int count; reads 0 when unset.
                 */
                private int send_number;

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

                public int getSend_number() {
                    return send_number;
                }

                public void setSend_number(int send_number) {
                    this.send_number = send_number;
                }
            }
        }
    }
}
