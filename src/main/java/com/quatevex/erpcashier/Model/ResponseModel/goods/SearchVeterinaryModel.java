/*
 * Carries a response whose data is one Serializable search result: text fields plus a sku_info
 * list whose entries hold only sku_name. Apart from cat_id, every field starts null.
 */
package com.quatevex.erpcashier.Model.ResponseModel.goods;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.io.Serializable;
import java.util.List;

public class SearchVeterinaryModel extends ResponseCommonModel {

    public DataBean data;

    public static class DataBean implements Serializable{
        /**
         * djzh : D20150020
         * jx : 预充式注射针
         * yplx : Ⅲ
         * cat_id : fs
         * goodscode : H11022849
         * batch_number : 220522
         * scrq : 2022-05
         * yxq : 两年
         * minunit : 包
         * phonetic_alphabet : SSKJFZYXGS
         * sku_info : [{"sku_name":"包"}]
         * encode :
         */
        public String request_url;
        public String djmc;
        public String djzh;
        public String jx;
        public String yplx;
        /**
         * Starts as "0", so reading cat_id before the response is applied gives "0" rather than
         * null. The sample shows a non-numeric cat_id, so this field must not be assumed to parse
         * as a number.
         */
        public String cat_id = "0";
        public String goodscode;
        public String batch_number;
        public String scrq;
        public String scqy;
        public String yxq;
        public String minunit;
        public String phonetic_alphabet;
        public String encode;
        public List<SkuInfoBean> sku_info;

        /**
         * The getter and setter only read and write the public sku_name field, so code may use
         * either the field or the accessors with the same effect.
         */
        public static class SkuInfoBean implements Serializable{
            /**
             * sku_name : 包
             */

            public String sku_name;

            public String getSku_name() {
                return sku_name;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }
        }
    }
}
