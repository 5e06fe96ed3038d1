/*
 * Carries a response whose data holds an int pesticide_id, a VarietyName and a RegistrationNo. It
 * also holds a semenLicenceNoList whose entries each pair an int id with ApplyCompanyName.
 */
package com.quatevex.erpcashier.Model.ResponseModel.goods;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.io.Serializable;
import java.util.List;

public class SeedComModel extends ResponseCommonModel {

    /**
     * status : success
     * message : 花生
     */

    public DataBean data;

    public static class DataBean implements Serializable{
        /**
         * pesticide_id : 61448
         * VarietyName : 骏优1号
         * RegistrationNo : 国审稻2014012
         */

        public int pesticide_id;
        public String VarietyName;
        public String RegistrationNo;
        public List<SemenLicenceNoListBean> semenLicenceNoList;

        /**
         * id is an int, so an absent id reads as 0, while a missing ApplyCompanyName stays null.
         */
        public static class SemenLicenceNoListBean {
            /**
             * id : 93255
             */

            public String ApplyCompanyName;
            public int id;
        }
    }
}
