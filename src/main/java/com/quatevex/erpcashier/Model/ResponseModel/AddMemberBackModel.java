/*
 * Response wrapper carrying one member entry, reusing MembersListModel's DataBean type.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class AddMemberBackModel extends ResponseCommonModel {

    public MembersListModel.DataBean data;
}
