/*
 * Response wrapper whose data is a list of goods entries that reuses the DataBean type nested in
 * MainGoodsListModel.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class AddGoodsModel extends ResponseCommonModel{

    public List<MainGoodsListModel.DataBean> data;

}
