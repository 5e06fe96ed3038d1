/*
 * Flat Serializable record of seven text fields for one search result, with no wrapper or nested
 * list; every field starts null.
 */
package com.quatevex.erpcashier.Model.ResponseModel.goods;

import java.io.Serializable;

public class SearchFodderModel implements Serializable{

    /**
     * ggtm : 222
     */
    public String phonetic_alphabet;
    public String request_url;
    public String djmc;
    public String ggtm;
    public String scqy;
    public String cai_name;
    public String cat_id;
}
