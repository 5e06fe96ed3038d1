/*
 * Carries a response whose data object holds eight option lists, each entry a plain pair of id and
 * info. All eight entry types share that shape. Only the id type differs: it is text in three of
 * them and an int in the other five, so code comparing ids across lists must convert first. No
 * list has an initial value, so any list the response leaves out stays null.
 */
package com.quatevex.erpcashier.Model.ResponseModel.goods;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class InitGoodsModel extends ResponseCommonModel {

    /**
     * status : success
     * message : 初始化赋值成功
     */

    public DataBean data;

    /**
     * Callers must null-check each list before iterating, because none of them is created here.
     */
    public static class DataBean {
        public List<SuppliersBean> suppliers;
        public List<UnitsBean> units;
        public List<BrandsBean> brands;
        public List<SpecsBean> specs;
        public List<ValuationBean> valuation;
        public List<MultListBean> mult_list;
        public List<CategoryInfoBean> categoryInfo;

        public List<ProductCategoryBean> product_category;
        public static class ProductCategoryBean{
            /**
             * id : 121
             * info : 哼着歌
             */

            public int id;
            public String info;
        }

        /**
         * SuppliersBean, UnitsBean and BrandsBean keep id as a String, so an id of 1 arrives as
         * the text "1" and must be parsed before any numeric comparison. The int ids in the other
         * entry types read as 0 when absent.
         */
        public static class SuppliersBean {
            /**
             * id : 1
             */

            public String id;
            public String info;
        }

        public static class UnitsBean {
            /**
             * id : 1
             * info : 袋
             */

            public String id;
            public String info;
        }

        public static class BrandsBean {
            /**
             * id : 3
             * info : 美的
             */

            public String id;
            public String info;
        }

        public static class SpecsBean {
            /**
             * id : 1
             * info : 256G
             */

            public int id;
            public String info;
        }

        public static class ValuationBean {
            /**
             * id : 3
             * info : 计件
             */

            public int id;
            public String info;
        }

        public static class MultListBean {
            /**
             * id : 10
             * info : 袋
             */

            public int id;
            public String info;
        }

        public static class CategoryInfoBean {
            /**
             * id : 5
             */

            public int id;
            public String info;
        }
    }
}
