/*
 * Pairs a name with content text, both set by the constructor.
 */
package com.quatevex.erpcashier.Model;

public class SearchCommModel {
    public SearchCommModel(String name, String content) {
        this.name = name;
        this.content = content;
    }
    public String name;
    public String content;
}
