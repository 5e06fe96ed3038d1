/*
 * Standalone reply with its own code and message; data stays an untyped Object.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

public class PayBackModel {

    public int code;
    public Object data;
    public String bank_order;
    public String message;

    }
