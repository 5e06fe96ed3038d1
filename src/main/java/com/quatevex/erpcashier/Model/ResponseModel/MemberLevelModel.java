/*
 * Member level list as the server sends it. It does not extend ResponseCommonModel; it declares
 * its own int code and keeps its rows under datas rather than data.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import java.util.List;

public class MemberLevelModel {

    /**
     * datas : [{"level":"1","levelName":"普通会员","rankNum":"10"}]
     * code : 200
     */

    public int code;
    public List<DataBean> datas;

    public static class DataBean {
        /**
         * level : 1
         * levelName : 普通会员
         * rankNum : 10
         */

        public String level;
        public String levelName;
        public String rankNum;

        /**
         * Prints the three fields for logging; a missing value shows as null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "level='" + level + '\'' +
                    ", levelName='" + levelName + '\'' +
                    ", rankNum='" + rankNum + '\'' +
                    '}';
        }
    }
}
