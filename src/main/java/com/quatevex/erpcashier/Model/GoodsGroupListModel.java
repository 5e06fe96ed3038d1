/*
 * Holds one page of goods-group rows from a response, and the bean used to submit a group. Each
 * DataBean keeps its component goods as JSON text in goods, which getGoodsBeans parses as is and
 * getDealGoodsBeans parses and then merges by sku_id, summing buy_number. The static
 * getDealGoodsBeans runs the same merge on a list that is already parsed. GoodsBean equality
 * checks sku_id and ratio, but both merges key on sku_id alone.
 */
package com.quatevex.erpcashier.Model;

import com.alibaba.fastjson.annotation.JSONField;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.Util.JSON;
import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 详情：商品分组列表模型
 */
public class GoodsGroupListModel extends ResponseCommonModel {

    public List<DataBean> data;
    /**
     * total and page start at 1 and keep that value if a parsed response does not set them.
     */
    public int total = 1;
    public int page = 1;


    //提交商品
    public static class SubmitBean implements Serializable {
        public String add_time;
        public String goods_id;
        public String group_goods_price;
        public String goods_name;
        public GoodsGroupListModel.GoodsListBean goods_list;
        public String is_comb_prod;
        public String goods_barcode;
        public String remark;
        public String last_time;
        public String admin_id;
        /**
         * Here goods is a parsed list of GoodsBean, while DataBean.goods holds the same data as
         * JSON text.
         */
        public List<GoodsGroupListModel.GoodsBean> goods;
    }

    public static class DataBean implements Serializable {

        public String add_time;
        public String goods_id;
        public String group_goods_price;
        public String goods_name;
        public GoodsGroupListModel.GoodsListBean goods_list;
        public String is_comb_prod;
        /**
         * JSON text of the component goods, parsed again on every getter call, so edits to the
         * returned beans never reach this string.
         */
        public String goods;
        public String goods_barcode;
        public String remark;
        public String last_time;
        public String admin_id;
        //选中数量
        public int selectedNum;

        /**
         * Two rows are equal when goods_id matches, whatever their other fields hold.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DataBean dataBean = (DataBean) o;
            return Objects.equals(goods_id,dataBean.goods_id);
        }

        /**
         * Returns the parsed entries as they are, duplicates kept; use getDealGoodsBeans for one
         * entry per sku_id.
         */
        public List<GoodsBean> getGoodsBeans() {
            return JSON.parseArray(goods,GoodsBean.class);
        }

        /**
         * Keeps the first entry for each sku_id and adds later entries' buy_number into it,
         * preserving first-seen order; for entries A(2), B(1), A(3) the result is A with the sum
         * of 2 and 3, then B(1).
         */
        public List<GoodsBean> getDealGoodsBeans() {
            List<GoodsBean> mNewModels = new ArrayList<>();
            List<GoodsBean> mOtherBeans = JSON.parseArray(goods,GoodsBean.class);

            // A null parse result counts as zero entries, so the method returns an empty list
            // rather than failing.
            int argumentSize = mOtherBeans == null ? 0 : mOtherBeans.size();
            for (int i = 0; i < argumentSize; i++) {
                GoodsBean arrayBean = mOtherBeans.get(i);
                //判断是否出现相同商品
                boolean isCreate = true;
                for (int i1 = 0; i1 < mNewModels.size(); i1++) {
                    GoodsBean nowBean = mNewModels.get(i1);
                    if (nowBean.sku_id.equals(arrayBean.sku_id)) {
                        // Both counts go through GoodsUtils.getGoodsNum, and the sum is stored
                        // back as text.
                        nowBean.buy_number = GoodsUtils.getGoodsNum(nowBean.buy_number)+GoodsUtils.getGoodsNum(arrayBean.buy_number)+"";
                        mNewModels.set(i1,nowBean);
                        isCreate = false;
                        break;
                    }
                }
                if (isCreate) {
                    mNewModels.add(arrayBean);
                }
            }
            return mNewModels;
        }

    }

    /**
     * Same merge as DataBean.getDealGoodsBeans, but the kept beans are the caller's own objects,
     * so the caller's first bean for each sku_id gets its buy_number overwritten with the sum.
     */
    public static List<GoodsBean> getDealGoodsBeans(List<GoodsBean> mOtherBeans) {
        List<GoodsBean> mNewModels = new ArrayList<>();

        int argumentSize = mOtherBeans == null ? 0 : mOtherBeans.size();
        for (int i = 0; i < argumentSize; i++) {
            GoodsBean arrayBean = mOtherBeans.get(i);
            //判断是否出现相同商品
            boolean isCreate = true;
            for (int i1 = 0; i1 < mNewModels.size(); i1++) {
                GoodsBean nowBean = mNewModels.get(i1);
                if (nowBean.sku_id.equals(arrayBean.sku_id)) {
                    nowBean.buy_number = GoodsUtils.getGoodsNum(nowBean.buy_number)+GoodsUtils.getGoodsNum(arrayBean.buy_number)+"";
                    mNewModels.set(i1,nowBean);
                    isCreate = false;
                    break;
                }
            }
            if (isCreate) {
                mNewModels.add(arrayBean);
            }
        }
        return mNewModels;
    }

    //组合商品
    public static class GoodsListBean implements Serializable {
        public int page;
        public int total;
        public String message;
        public List<MainGoodsListModel.DataBean> data;
        public int code;
    }

    /**
     * Equal when sku_id and ratio both match, so one SKU with two ratios gives two distinct beans
     * under equals.
     */
    public static class GoodsBean {

        public String comb_prod_id;
        public String sku_name;
        public String sku_barcode;
        public String original_price;
        public int valuation_type;
        public String is_times_card;
        public String sku_id;
        public String sale_money;
        public String buy_number;
        public String goods_discount_rate;
        public String real_pay;
        public int is_no_barcode;
        public String ratio;
        public String unit_name;
        public String goods_type;
        //商品分类
        public String cat_id;



        //主商品数据
        @JSONField(serialize = false)
        public MainGoodsListModel.DataBean mGoods;

        /**
         * Like mGoods, left out of fastjson serialization, so it never appears in submitted JSON.
         */
        @JSONField(serialize = false)
        public boolean isGroupExit;


        /**
         * Typed as Object, so it holds whatever JSON value type the response carries.
         */
        public Object member_price;
        public Object member_rebate;

        //主商品名称
        public String main_name;
        public String sub_name;

        @Override
        public String toString() {
            // Leaves out cat_id, main_name, sub_name, mGoods and isGroupExit.
            return "GoodsBean{" +
                    "comb_prod_id='" + comb_prod_id + '\'' +
                    ", sku_name='" + sku_name + '\'' +
                    ", sku_barcode='" + sku_barcode + '\'' +
                    ", original_price='" + original_price + '\'' +
                    ", valuation_type=" + valuation_type +
                    ", is_times_card='" + is_times_card + '\'' +
                    ", sku_id='" + sku_id + '\'' +
                    ", sale_money='" + sale_money + '\'' +
                    ", buy_number='" + buy_number + '\'' +
                    ", member_price=" + member_price +
                    ", member_rebate=" + member_rebate +
                    ", goods_discount_rate='" + goods_discount_rate + '\'' +
                    ", real_pay='" + real_pay + '\'' +
                    ", is_no_barcode=" + is_no_barcode +
                    ", ratio='" + ratio + '\'' +
                    ", unit_name='" + unit_name + '\'' +
                    ", goods_type='" + goods_type + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            GoodsBean goodsBean = (GoodsBean) o;
            return Objects.equals(sku_id,goodsBean.sku_id) && Objects.equals(ratio,goodsBean.ratio);
        }
    }
}
