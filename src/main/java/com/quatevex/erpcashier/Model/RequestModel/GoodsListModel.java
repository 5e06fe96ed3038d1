/*
 * Query for one page of goods; each of the three constructors fills a different set of fields and
 * leaves the rest at Java defaults.
 */
package com.quatevex.erpcashier.Model.RequestModel;

public class GoodsListModel {
    public String keyword;
    public String cat_id;
    public int page;
    public int is_all;
    public int store_id;
    public String url_code;
    public String ratio;
    /**
     * Sets is_all to 0 and url_code to an empty string, and leaves store_id at 0.
     */
    public GoodsListModel(String keyword, String cat_id, int page, String ratio){
        this.keyword = keyword;
        this.cat_id = cat_id;
        this.page = page;
        this.is_all = 0;
        this.url_code = "";
        this.ratio = ratio;
    }
    /**
     * ratio stays null and store_id stays 0.
     */
    public GoodsListModel(String keyword, String cat_id, int page, int is_all, String url_code){
        this.keyword = keyword;
        this.cat_id = cat_id;
        this.page = page;
        this.is_all = is_all;
        this.url_code = url_code;
    }

    /**
     * store_id comes before is_all, and both are ints, so swapping them compiles without error.
     */
    public GoodsListModel(String keyword, String cat_id, int page, int store_id, int is_all, String url_code){
        this.keyword = keyword;
        this.cat_id = cat_id;
        this.page = page;
        this.is_all = is_all;
        this.store_id = store_id;
        this.url_code = url_code;
    }
}
