/*
 * Response wrapper that adds a single PurcharsesBean data payload to the shared response base
 * class.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.erpcashier.Model.entity.PurcharsesBean;

public class AddPurchaseModel extends ResponseCommonModel {

    public PurcharsesBean data;
}
