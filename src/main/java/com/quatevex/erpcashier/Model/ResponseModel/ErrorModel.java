/*
 * Response wrapper whose data carries its own integer code and message string.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ErrorModel extends ResponseCommonModel {

    public DataBean data;

    public static class DataBean {

        public int code;
        public String message;
    }
}
