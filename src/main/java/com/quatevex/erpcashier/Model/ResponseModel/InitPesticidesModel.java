/*
 * Response wrapper for initial form options, where data holds eight lists: brands, product
 * categories, mult list, units, valuation, suppliers, specs and category info. Each list element
 * is its own static class with an int id and a String info, so the entries share one shape but are
 * distinct types.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class InitPesticidesModel extends ResponseCommonModel {

    public DataBean data;

    public static class DataBean {
        /**
         * None of these lists is initialized here, so each stays null until assigned, and callers
         * should null-check before iterating.
         */
        public List<BrandsBean> brands;
        public List<ProductCategoryBean> product_category;
        public List<MultListBean> mult_list;
        public List<UnitsBean> units;
        public List<ValuationBean> valuation;
        public List<SuppliersBean> suppliers;
        public List<SpecsBean> specs;
        public List<CategoryInfoBean> categoryInfo;

        /**
         * The nested classes are declared in a different order from the list fields above, and
         * that order has no effect on behavior.
         */
        public static class ProductCategoryBean {

            public int id;
            public String info;
        }

        public static class MultListBean {

            public int id;
            public String info;
        }

        public static class SpecsBean {

            public int id;
            public String info;
        }

        public static class ValuationBean {

            public int id;
            public String info;
        }

        public static class BrandsBean {

            public int id;
            public String info;
        }

        public static class SuppliersBean {

            public int id;
            public String info;
        }

        public static class UnitsBean {

            public int id;
            public String info;
        }

        public static class CategoryInfoBean {

            public int id;
            public String info;
        }


    }
}
