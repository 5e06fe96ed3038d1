/*
 * Standalone reply with its own code, message and a logo string.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

public class ShopLogoModel {

    public int code;
    public String logo;
    public String message;
}
