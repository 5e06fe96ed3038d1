/*
 * Builds the inventory filter as JSON-style text in condition.
 */
package com.quatevex.erpcashier.Model.RequestModel;

import android.text.TextUtils;

public class InventorysModel {
    public String condition = "";
    public InventorysModel(int page, String inventorySn, String otherCategoryId, int store, String checkStatus, String inventoryTimeStart, String inventoryTimeEnd){
        // A null inventorySn becomes empty here, so the check below leaves the key out entirely.
        if (TextUtils.isEmpty(inventorySn)){
            inventorySn = "";
        }
        condition = "{";
        condition += "\"page\":" + page;
        if (!TextUtils.isEmpty(inventorySn)){
            condition += ",\"inventory_sn\":\"" + inventorySn + "\"";
        }
        // These strings are inserted without escaping, so a null prints as "null". For example,
        // page 2, store 3 and no inventorySn give {"page":2,"other_category_id":…}.
        condition += ",\"other_category_id\":\"" + otherCategoryId + "\"";
        condition += ",\"store\":" + store;
        condition += ",\"check_status\":\"" + checkStatus + "\"";
        condition += ",\"inventory_time_start\":\"" + inventoryTimeStart + "\"";
        condition += ",\"inventory_time_end\":\"" + inventoryTimeEnd + "\"";
        condition += "}";
    }
}
