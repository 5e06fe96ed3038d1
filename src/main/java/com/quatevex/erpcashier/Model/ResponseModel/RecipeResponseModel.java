/*
 * Paged recipe reply. Each Serializable DataBean holds text columns plus goods, a plain string,
 * and goods_list, a nested GoodsGroupListModel.GoodsListBean. getGoodsDataBean turns a JSON
 * fragment into a GoodsDataBean on demand. The sample shows chufang_id as the number 1, while the
 * field is a String.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.alibaba.fastjson.JSON;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.erpcashier.Model.GoodsGroupListModel;

import java.io.Serializable;
import java.util.List;

public class RecipeResponseModel extends ResponseCommonModel {

    /**
     * data : [{"chufang_id":1,"chufang_sn":"QD1234","bch":"1234","mianji":"0-3","syff":"浇施 浇施2","zysx":"重点注意中职中职中职中职中职中职中职","if_sycn":"0","chufang_name":"禁穿","goods_name":"肥料","goods":"sku001"}]
     * msg : 查询成功
     * page : 1
     * total : 1
     */

    public int page;
    public int total;
    public List<DataBean> data;

    /**
     * Hands back the same list object as the public data field, not a copy; setData replaces the
     * reference.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public static class DataBean implements Serializable {
        /**
         * chufang_id : 1
         * chufang_sn : QD1234
         * bch : 1234
         * mianji : 0-3
         * syff : 浇施 浇施2
         * zysx : 重点注意中职中职中职中职中职中职中职
         * if_sycn : 0
         * chufang_name : 禁穿
         * goods_name : 肥料
         * goods : sku001
         */

        public String chufang_id;
        public String chufang_sn;
        public String bch;
        public String mianji;
        public String syff;
        public String zysx;
        public String if_sycn;
        public String chufang_name;
        public String goods_name;
        public String goods;
        public GoodsGroupListModel.GoodsListBean goods_list;

        /**
         * Wraps the argument as the value of a data key, so [{...}] becomes {"data":[{...}]}, and
         * lets fastjson bind that to GoodsDataBean. It reads none of this bean's own fields. Any
         * parse failure is printed and yields null, so callers must check for null. A null
         * argument concatenates to the text null, giving {"data":null}.
         */
        public GoodsDataBean getGoodsDataBean(String json){

            try {
                String jsonStr="{\"data\":"+json+"}";
                return JSON.parseObject(jsonStr,GoodsDataBean.class);
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Prints the recipe columns for logging; if_sycn and goods_list are left out.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "chufang_id='" + chufang_id + '\'' +
                    ", chufang_sn='" + chufang_sn + '\'' +
                    ", chufang_name='" + chufang_name + '\'' +
                    ", goods_name='" + goods_name + '\'' +
                    ", bch='" + bch + '\'' +
                    ", mianji='" + mianji + '\'' +
                    ", syff='" + syff + '\'' +
                    ", zysx='" + zysx + '\'' +
                    ", goods='" + goods + '\'' +
                    '}';
        }
    }

}
