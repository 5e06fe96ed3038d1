/*
 * Carries a response whose data holds a cat_data list of category entries, each an int cat_id with
 * a text cat_name.
 */
package com.quatevex.erpcashier.Model.ResponseModel.goods;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.io.Serializable;
import java.util.List;

public class SeedCatModel extends ResponseCommonModel {

    /**
     * data : {"cat_data":[{"cat_id":6,"cat_name":"水稻/稻谷"}]}
     */

    public DataBean data;

    public static class DataBean implements Serializable {
        public List<CatDataBean> cat_data;

        /**
         * cat_id is an int, so an entry whose id is absent reads as 0; cat_name stays null in the
         * same case.
         */
        public static class CatDataBean {
            /**
             * cat_id : 6
             * cat_name : 水稻/稻谷
             */

            public int cat_id;
            public String cat_name;
        }
    }
}
