/*
 * Holds a user name and a password as public strings, both set by the constructor.
 */
package com.quatevex.erpcashier.event;

public class RegisterEvent {

    public String user_name;
    public String user_pwd;

    public RegisterEvent(String user_name, String user_pwd){
        this.user_name = user_name;
        this.user_pwd = user_pwd;
    }
}
