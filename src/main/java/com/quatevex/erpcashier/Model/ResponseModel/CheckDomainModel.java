/*
 * Response wrapper whose data payload is a single plain string.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class CheckDomainModel extends ResponseCommonModel {


    public String data;
}
