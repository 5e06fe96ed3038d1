/*
 * Tracks which trace codes have been scanned for each SKU and ratio, with one row per combination
 * of sku_id, ratio and code. isEmpty both checks and changes state. It reports whether the code
 * was recorded, then inserts it in add mode or deletes it in remove mode. getGoodsScan lists the
 * recorded codes for an item, and deleteAll clears the table.
 */
package com.quatevex.erpcashier.Util.GreenDaoUtils;

import android.content.Context;

import com.quatevex.erpcashier.GreenDao.GoodsScanModelDao;
import com.quatevex.erpcashier.Model.GoodsScanModel;

import java.util.List;

public class GoodsScanManager extends BaseDao<GoodsScanModel> {
    public GoodsScanManager(Context mContext) {
        super(mContext);
    }

    /**
     * @param boolean1              true  添加 ，false 删除
     */
    public boolean isEmpty(String sku_id, String ratio, String goods_scan_trace_code, boolean boolean1) {

        // unique() throws if duplicate rows exist for the three fields, and this method does not
        // catch the exception.
        GoodsScanModel goodsModel = (GoodsScanModel) daoSession.getGoodsScanModelDao().queryBuilder().where(GoodsScanModelDao.Properties.Ratio.eq(ratio),
                GoodsScanModelDao.Properties.Goods_scan_trace_code.eq(goods_scan_trace_code),
                GoodsScanModelDao.Properties.Sku_id.eq(sku_id)
        ).build().unique();
        // true means no row existed before the call, and add mode has now inserted one. false
        // means a row existed, and remove mode has now deleted it. For example, scanning the same
        // code twice in add mode returns true and then false.
        if (goodsModel == null) {//没记录
            if (boolean1) {
                GoodsScanModel goodsModel1 = new GoodsScanModel();
                goodsModel1.setSku_id(sku_id);
                goodsModel1.setRatio(ratio);
                goodsModel1.setGoods_scan_trace_code(goods_scan_trace_code);
                DaoUtils.getGoodsScanInstance().daoSession.insertOrReplace(goodsModel1);
            }

            return true;
        } else {
            if (!boolean1) {
                DaoUtils.getGoodsScanInstance().daoSession.delete(goodsModel);
            }

            return false;
        }

    }

    /**
     * Defaults to add mode, so a new code is recorded as a side effect of the check.
     */
    public boolean isEmpty(String sku_id, String ratio, String goods_scan_trace_code) {
        return isEmpty(sku_id, ratio, goods_scan_trace_code, true);
    }

    public void delete(GoodsScanModel goodsModel) {
        DaoUtils
                .getGoodsScanInstance()
                .daoSession
                .delete(goodsModel);
    }

    public List<GoodsScanModel> getGoodsScan(String sku_id, String ratio) {
        return daoSession.getGoodsScanModelDao().queryBuilder().where(GoodsScanModelDao.Properties.Ratio.eq(ratio), GoodsScanModelDao.Properties.Sku_id.eq(sku_id)).build().list();

    }

    public void deleteAll() {
        // getGoodsScanInstance creates the manager on demand, so only a null session skips the
        // delete.
        if( DaoUtils.getGoodsScanInstance().daoSession!=null){
            DaoUtils.getGoodsScanInstance().daoSession.deleteAll(GoodsScanModel.class);
        }

    }
}
