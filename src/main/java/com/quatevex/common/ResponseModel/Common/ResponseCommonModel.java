/*
 * Plain holder for the code and message fields shared by API responses.
 */
package com.quatevex.common.ResponseModel.Common;

/**
 * 接口返回的公共字段
 */
public class ResponseCommonModel {
    public int code;
    public String message;
}
