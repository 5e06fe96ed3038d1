/*
 * Paged goods reply whose rows mix server columns with client-side working fields. Each DataBean
 * is Serializable, so a row can be serialized whole. Its equals lets List.contains and indexOf
 * match rows by sku_id and ratio, and toString prints a row for logging. Price, stock and flag
 * columns are all Strings, so callers parse them before doing arithmetic.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class MainGoodsListModel extends ResponseCommonModel {

    public List<DataBean> data;
    public int page;
    public int total;

    public static class DataBean implements Serializable {
        /**
         * Both counters start at 0, and a reply that lacks these keys leaves them there.
         */
        public int selectedNum = 0;
        public int recipeNum = 0;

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
         * Plain int counters that default to 0; toString leaves them out.
         */
        public int greenFood = 0;
        public int greenResources = 0;
        /**
         * isChange starts false and the two change strings start null; nothing in this class reads
         * or sets them.
         */
        public boolean isChange = false;
        public String changePrice;
        public String changeDiscount;

        public String is_forbid;  //1禁售
        public String recall_status;  //1召回
        public String semen_url;
        public String goods_type;
        public String is_limit;  //0不限能零售 1只能零售
        public String ban_range;  //非禁售范围
        //农药自带字维护内容
        public String  djzh;
        public String  dx;
        public String  jx;
        public String  zhl;
        public String  scqy;
        //兽药特有内容
        public String  wholesale_price;
        public String  constituent;//有效成分
        public String  licence_code;
        public String remark;

        /**
         * The single_* fields start as empty strings rather than null. When the reply omits them,
         * toString prints '' for them instead of the text null.
         */
        public String single_unit_name = "";
        public String single_unit_id = "";
        public String single_goods_price = "";
        public String single_cost_price = "";

        //单位多选
        public boolean isSelect = false;
        public String scrq;
        public String ph;

        /**
         * Two rows are equal only when their classes match exactly and both sku_id and ratio match
         * by Objects.equals, so null matches null. The strings are compared raw: sku_id "6" with
         * ratio "1.00" does not equal sku_id "6" with ratio "1". The same sku with two different
         * ratios counts as two distinct rows. Every other field, prices and counters included, is
         * ignored.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DataBean dataBean = (DataBean) o;
            return (java.util.Objects.equals(sku_id, dataBean.sku_id) )&& java.util.Objects.equals(ratio, dataBean.ratio);
        }

        /**
         * Lists the server columns plus the counters and change fields; greenFood, greenResources,
         * isSelect, remark, scrq and ph are not printed. String concatenation turns a null field
         * into the text null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "sku_id='" + sku_id + '\'' +
                    ", goods_id='" + goods_id + '\'' +
                    ", sku_name='" + sku_name + '\'' +
                    ", sku_barcode='" + sku_barcode + '\'' +
                    ", goods_price='" + goods_price + '\'' +
                    ", cost_price='" + cost_price + '\'' +
                    ", is_enable='" + is_enable + '\'' +
                    ", cat_id='" + cat_id + '\'' +
                    ", valuation_type='" + valuation_type + '\'' +
                    ", member_price='" + member_price + '\'' +
                    ", member_rebate='" + member_rebate + '\'' +
                    ", phonetic_alphabet='" + phonetic_alphabet + '\'' +
                    ", goods_images='" + goods_images + '\'' +
                    ", goods_number='" + goods_number + '\'' +
                    ", is_putaway='" + is_putaway + '\'' +
                    ", ratio='" + ratio + '\'' +
                    ", unit_name='" + unit_name + '\'' +
                    ", unit_id='" + unit_id + '\'' +
                    ", main_name='" + main_name + '\'' +
                    ", sub_name='" + sub_name + '\'' +
                    ", tmp_sku_id='" + tmp_sku_id + '\'' +
                    ", selectedNum=" + selectedNum +
                    ", recipeNum=" + recipeNum +
                    ", isChange=" + isChange +
                    ", changePrice='" + changePrice + '\'' +
                    ", changeDiscount='" + changeDiscount + '\'' +
                    ", is_forbid='" + is_forbid + '\'' +
                    ", recall_status='" + recall_status + '\'' +
                    ", semen_url='" + semen_url + '\'' +
                    ", goods_type='" + goods_type + '\'' +
                    ", is_limit='" + is_limit + '\'' +
                    ", ban_range='" + ban_range + '\'' +
                    ", djzh='" + djzh + '\'' +
                    ", dx='" + dx + '\'' +
                    ", jx='" + jx + '\'' +
                    ", zhl='" + zhl + '\'' +
                    ", scqy='" + scqy + '\'' +
                    ", wholesale_price='" + wholesale_price + '\'' +
                    ", constituent='" + constituent + '\'' +
                    ", licence_code='" + licence_code + '\'' +
                    ", single_unit_name='" + single_unit_name + '\'' +
                    ", single_unit_id='" + single_unit_id + '\'' +
                    ", single_goods_price='" + single_goods_price + '\'' +
                    ", single_cost_price='" + single_cost_price + '\'' +
                    '}';
        }
    }
}
