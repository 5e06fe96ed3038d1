/*
 * Response wrapper whose data holds a single integer pay_point value.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ChangePointResponseModel extends ResponseCommonModel{

    public DataBean data;

    public static class DataBean {

        public int pay_point;
    }
}
