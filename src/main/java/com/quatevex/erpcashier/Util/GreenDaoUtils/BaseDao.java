/*
 * Base for table managers: holds one static greenDAO session shared by all subclasses, opened by
 * the first constructor that finds it null, and offers generic delete, bulk save and load-all over
 * it.
 */
package com.quatevex.erpcashier.Util.GreenDaoUtils;

import android.content.Context;

import com.quatevex.erpcashier.GreenDao.DaoMaster;
import com.quatevex.erpcashier.GreenDao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 各表管理类的基类：共用一个数据库会话，提供通用的增删查。
 */
public class BaseDao<T> {
    private static final String DB_NAME = "erp_cashier.db";

    /**
     * 所有管理类共用的会话，由 openDatabase 建立。
     */
    public static DaoSession daoSession;

    public BaseDao(Context mContext) {
        if (daoSession == null) {
            openDatabase(mContext);
        }
    }

    /**
     * 打开数据库（首次打开时建表），之后创建的管理类都用这个会话。
     * 不缓存实体：每次查询得到新对象（退货时会改写查出的订单再存成新单，不能影响原单）
     */
    public static synchronized void openDatabase(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        // DevOpenHelper drops and recreates every table when the schema version rises, so local
        // data is lost on such upgrades.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession(IdentityScopeType.None);
    }

    /**
     * 清空整张表
     */
    public void deleteAll(Class<T> clazz) {
        daoSession.deleteAll(clazz);
    }

    public void deleteObject(T object) {
        daoSession.delete(object);
    }

    /**
     * 批量保存，已有同 id 的行被覆盖
     */
    public void insertMultObject(final List<T> objects) {
        // Running inside one transaction makes the batch all-or-nothing if an insert throws.
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (T object : objects) {
                    daoSession.insertOrReplace(object);
                }
            }
        });
    }

    public List<T> QueryAll(Class<T> clazz) {
        return daoSession.loadAll(clazz);
    }
}
