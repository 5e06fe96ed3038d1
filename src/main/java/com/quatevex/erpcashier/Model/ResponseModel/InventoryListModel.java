/*
 * Paged inventory reply: rows are InventoryBean entities, with page and total held as ints
 * alongside the inherited status fields.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.erpcashier.Model.entity.InventoryBean;

import java.util.List;

public class InventoryListModel extends ResponseCommonModel {
    public List<InventoryBean> data;
    public int page;
    public int total;
}
