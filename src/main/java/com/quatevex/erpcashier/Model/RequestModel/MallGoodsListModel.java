/*
 * Holds a page number and a limit, both set by the constructor.
 */
package com.quatevex.erpcashier.Model.RequestModel;

public class MallGoodsListModel {
    public int limit;
    public int page;
    public MallGoodsListModel(int page, int limit){
        this.limit = limit;
        this.page = page;
    }
}
