/*
 * Standalone holder of an integer code and a string data value; it does not extend the shared
 * response base class.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

public class GetMemberSnModel {

    public int code;
    public String data;
}
