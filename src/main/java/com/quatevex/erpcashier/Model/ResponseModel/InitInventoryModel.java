/*
 * Response wrapper for starting an inventory, where data holds an inventory number and three
 * option lists for stores, categories and inventory types.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class InitInventoryModel extends ResponseCommonModel {

    public DataBean data;

    public static class DataBean {

        public String inventory_sn;
        public List<StoresBean> stores;
        public List<CategoriesBean> categories;
        public List<InventoryTypesBean> inventory_types;

        /**
         * The three option classes share the same id and info shape but are separate types, so a
         * list of one cannot be assigned to a field of another.
         */
        public static class CategoriesBean {

            public int id;
            public String info;
        }

        public static class InventoryTypesBean {

            public int id;
            public String info;
        }

        public static class StoresBean {

            public int id;
            public String info;
        }

    }
}
