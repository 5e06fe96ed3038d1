/*
 * Response wrapper that adds a single InventoryBean data payload to the shared response base
 * class.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.erpcashier.Model.entity.InventoryBean;

public class AddInventoryModel extends ResponseCommonModel {

    public InventoryBean data;
}
