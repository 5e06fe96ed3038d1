/*
 * Keeps member level rows in the local database through the shared session, with load, bulk save,
 * clear and an emptiness check.
 */
package com.quatevex.erpcashier.Util.GreenDaoUtils;

import android.content.Context;

import com.quatevex.erpcashier.Model.MemberDetailModel;

import java.util.List;

/**
 * 会员等级
 */
public class MemberDetailManager extends BaseDao<MemberDetailModel> {
    public MemberDetailManager(Context mContext) {
        super(mContext);
    }

    public List<MemberDetailModel> getAll() {
        return daoSession.getMemberDetailModelDao().loadAll();
    }

    public void insert(List<MemberDetailModel> list) {
        // insertOrReplace overwrites rows with matching keys but keeps the others, so replacing
        // the whole set needs clear first.
        daoSession.getMemberDetailModelDao().insertOrReplaceInTx(list);
    }

    public void clear() {
        daoSession.getMemberDetailModelDao().deleteAll();
    }

    /**
     * 本地还没有会员等级
     */
    public boolean isNull() {
        return daoSession.getMemberDetailModelDao().count() == 0;
    }
}
