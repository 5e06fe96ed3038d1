/*
 * Holds a checked flag plus an id and a name, all public.
 */
package com.quatevex.erpcashier.Model;

public class RegisterInitModel {
    public boolean isCheck;
    public String id;
    public String name;
}
