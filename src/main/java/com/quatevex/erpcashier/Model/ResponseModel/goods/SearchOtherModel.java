/*
 * Flat Serializable search-result record with the same seven text fields as SearchFodderModel and
 * no nested data; unset fields stay null.
 */
package com.quatevex.erpcashier.Model.ResponseModel.goods;

import java.io.Serializable;

public class SearchOtherModel implements Serializable{

    public String phonetic_alphabet;
    public String djmc;
    public String ggtm;
    public String scqy;
    public String cat_id;
    public String cai_name;
    public String request_url;
}
