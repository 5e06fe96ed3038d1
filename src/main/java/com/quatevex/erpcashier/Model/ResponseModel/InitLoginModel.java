/*
 * Carries a single string payload on top of the shared response fields from ResponseCommonModel,
 * read through getData once the response is parsed.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

/**
 * 商城登录初始化：data 为商城登录地址
 */
public class InitLoginModel extends ResponseCommonModel {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
