/*
 * Replaces the local supplier table with a server list: it deletes all rows first, then bulk
 * inserts, so suppliers missing from the new list disappear.
 */
package com.quatevex.erpcashier.Util.GreenDaoUtils;

import android.content.Context;

import com.quatevex.erpcashier.Model.entity.SupplierBean;

import java.util.List;

/**
 * 供应商
 */
public class SupplierManager extends BaseDao<SupplierBean> {
    public SupplierManager(Context mContext) {
        super(mContext);
    }

    /**
     * 用服务器返回的供应商列表替换整张表
     */
    public void insertList(List<SupplierBean> supplierList) {
        daoSession.getSupplierBeanDao().deleteAll();
        daoSession.getSupplierBeanDao().insertOrReplaceInTx(supplierList);
    }
}
