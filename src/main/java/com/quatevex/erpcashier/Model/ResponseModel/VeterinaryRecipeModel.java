/*
 * Paged veterinary recipe reply built like RecipeResponseModel: Serializable DataBean rows with
 * text columns, a goods string, a nested goods_list object and getGoodsDataBean for parsing a JSON
 * fragment on demand. The sample gives chufang_id and shuliang as numbers, while both fields are
 * Strings, so they arrive as text such as "1" and "2".
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.alibaba.fastjson.JSON;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.erpcashier.Model.GoodsGroupListModel;

import java.io.Serializable;
import java.util.List;

public class VeterinaryRecipeModel extends ResponseCommonModel {

    /**
     * data : [{"chufang_id":1,"chufang_sn":"QD1234","name":"默默","pinzhong":"","riling":"0-3","tizhong":"2.5","shuliang":2,"zhengduan":"重点注意中职中职中职中职中职中职中职","yisheng":"https","if_sycn":"0","chufang_name":"禁穿","goods":"sku001"}]
     * msg : 查询成功
     * page : 1
     * total : 1
     */

    public int page;
    public int total;
    public List<DataBean> data;

    /**
     * Returns the list held in data itself, not a copy; setData swaps the reference.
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
         * name : 默默
         * pinzhong :
         * riling : 0-3
         * tizhong : 2.5
         * shuliang : 2
         * zhengduan : 重点注意中职中职中职中职中职中职中职
         * yisheng : https
         * if_sycn : 0
         * chufang_name : 禁穿
         * goods : sku001
         */

        public String chufang_id;
        public String chufang_sn;
        public String name;
        public String pinzhong;
        public String riling;
        public String tizhong;
        public String shuliang;
        public String zhengduan;
        public String yisheng;//医生的信息
        public String if_sycn;
        public String chufang_name;
        public String goods;
        /**
         * goods_list is bound as a nested object, while goods above is only a string.
         */
        public GoodsGroupListModel.GoodsListBean  goods_list;

        /**
         * Builds {"data":<json>} by string concatenation and binds it to GoodsDataBean with
         * fastjson, ignoring this row's own fields. Example: [{"sku_id":"6"}] becomes
         * {"data":[{"sku_id":"6"}]}. A malformed fragment makes parseObject throw; the exception
         * is printed and null is returned, so every caller has to handle null.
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
         * Prints every text column, including if_sycn; goods_list is not printed.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "chufang_id='" + chufang_id + '\'' +
                    ", chufang_sn='" + chufang_sn + '\'' +
                    ", chufang_name='" + chufang_name + '\'' +
                    ", name='" + name + '\'' +
                    ", pinzhong='" + pinzhong + '\'' +
                    ", riling='" + riling + '\'' +
                    ", tizhong='" + tizhong + '\'' +
                    ", shuliang='" + shuliang + '\'' +
                    ", zhengduan='" + zhengduan + '\'' +
                    ", yisheng='" + yisheng + '\'' +
                    ", goods='" + goods + '\'' +
                    ", if_sycn='" + if_sycn + '\'' +
                    '}';
        }
    }
}
