/*
 * Paged reply whose rows are SalesDocumentsBean entities; page and total are ints. The sample
 * shows rows keyed by move_sn, with status and nums held as text.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.erpcashier.Model.entity.SalesDocumentsBean;

import java.util.List;

public class SalesDocumentsListResponseModel extends ResponseCommonModel {

    /**
     * msg : 查询成功
     * page : 1
     * total : 1
     * data : [{"add_user":"操作员01","move_sn":"202007200844318131","status":"3","move_code":"","move_storeid":"","move_store":"全部仓库","move_date":"","create_time":"","nums":"12","remarks":"","in_storeid":"","in_store":"仓库总店","operate_date":"","sync_status":""}]
     */
    public int page;
    public int total;
    public List<SalesDocumentsBean> data;
}
