/*
 * Paged reply whose rows are PurcharsesBean entities from the entity package. page and total are
 * ints, and the status fields come from ResponseCommonModel. Its sample shows rows keyed by
 * move_sn, with counts held as text.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.erpcashier.Model.entity.PurcharsesBean;

import java.util.List;

public class PurcharseListModel extends ResponseCommonModel {

    /**
     * data : [{"move_sn":"202007201037303434","inventory_sn":"","inventory_date":"","inventory_store_type":"","move_store_type":"全部仓库","inventory_storeid":"","move_storeid":"","operate_date":"0000-00-00 00:00:00","need_sync":"1","operator":"","create_time":"","sync_status":"","status":"","remarks":"ddff","add_user":"商家账号","nums":"212","snumber":""}]
     * msg : 查询盘点单成功
     * page : 1
     * total : 1
     */

    public List<PurcharsesBean> data;
    public int page;
    public int total;
}
