/*
 * Category tree response in which each DataBean can hold child DataBeans, plus selected and
 * isExpanding flags that start false.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.io.Serializable;
import java.util.List;

public class GoodsCategoryModel extends ResponseCommonModel implements Serializable {

    public List<DataBean> data;


    /**
     * Both this class and the outer model are Serializable, so a whole tree can go through Java
     * serialization as long as each children list is serializable.
     */
    public static class DataBean implements Serializable {

        public String id;
        public String name;
        public String parent_id;
        public List<DataBean> children;
        public boolean selected = false;
        public boolean isExpanding = false;
    }
}
