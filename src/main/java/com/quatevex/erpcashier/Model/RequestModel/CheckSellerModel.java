/*
 * Holds a name and a pwd string, both set by the constructor.
 */
package com.quatevex.erpcashier.Model.RequestModel;

public class CheckSellerModel {
    public String name;
    public String pwd;
    public CheckSellerModel(String name, String pwd){
        this.name = name;
        this.pwd = pwd;
    }
}
