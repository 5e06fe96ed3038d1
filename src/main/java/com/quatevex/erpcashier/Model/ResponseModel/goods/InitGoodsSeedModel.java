/*
 * Maps the seed goods initialization response: data holds a flat category list and a list of
 * units. Each CategoryInfo carries its own id and its parent's id, and a caller builds the tree by
 * adding each category into its parent's children list, read back through the parent's
 * getCategoryInfo. Equality and hashing by cat_id let a category be found in lists or sets by id
 * alone.
 */
package com.quatevex.erpcashier.Model.ResponseModel.goods;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 种子商品初始化：分类（平铺，按 parent_id 挂到上级）和单位
 */
public class InitGoodsSeedModel extends ResponseCommonModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Neither list is created here, so both stay null until set.
     */
    public static class Data {
        private List<CategoryInfo> categoryInfo;
        private List<Units> units;

        public List<CategoryInfo> getCategoryInfo() {
            return categoryInfo;
        }

        public void setCategoryInfo(List<CategoryInfo> categoryInfo) {
            this.categoryInfo = categoryInfo;
        }

        public List<Units> getUnits() {
            return units;
        }

        public void setUnits(List<Units> units) {
            this.units = units;
        }

        public static class CategoryInfo {
            private String cat_id;
            private String parent_id;
            private String cat_name;

            public String getCat_id() {
                return cat_id;
            }

            public void setCat_id(String cat_id) {
                this.cat_id = cat_id;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getCat_name() {
                return cat_name;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
            }

            //下级分类，由调用方挂入
            private List<CategoryInfo> children = new ArrayList<>();

            /**
             * Despite its name, returns the children list itself, not a copy, so adding to the
             * returned list is how a child is attached; every category starts with an empty list.
             */
            public List<CategoryInfo> getCategoryInfo() {
                return children;
            }

            /**
             * 同一分类 id 视为同一分类
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                CategoryInfo that = (CategoryInfo) o;
                // Two categories with null cat_id count as equal; names and parent ids play no
                // part, so two entries with the same cat_id but different names are equal.
                return cat_id != null ? cat_id.equals(that.cat_id) : that.cat_id == null;
            }

            @Override
            public int hashCode() {
                // Kept consistent with equals: hashes cat_id only, and gives 0 for a null id.
                return cat_id != null ? cat_id.hashCode() : 0;
            }
        }

        public static class Units {
            private String id;
            private String info;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }
        }
    }
}
