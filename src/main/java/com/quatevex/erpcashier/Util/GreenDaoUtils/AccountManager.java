/*
 * Keeps cashier accounts in the local greenDAO table. insertList replaces the whole table with a
 * new list. insert first clears the flag on the current default account when the new account is
 * marked default.
 */
package com.quatevex.erpcashier.Util.GreenDaoUtils;

import android.content.Context;

import com.quatevex.erpcashier.GreenDao.AccountBeanDao;
import com.quatevex.erpcashier.Model.entity.AccountBean;

import java.util.List;

public class AccountManager extends BaseDao<AccountBean> {
    public AccountManager(Context mContext) {
        super(mContext);
    }

    /**
     * Replaces the table: deleteAll runs before the batch insert, so any account missing from
     * userlist is dropped. The two calls are separate and do not share one transaction.
     */
    public void insertList(List<AccountBean> userlist) {
        DaoUtils.getAccountManageInstance().daoSession.getAccountBeanDao().deleteAll();
        DaoUtils.getAccountManageInstance().daoSession.getAccountBeanDao().insertOrReplaceInTx(userlist);

    }

    public List<AccountBean> getList() {
        return DaoUtils.getAccountManageInstance().daoSession.getAccountBeanDao().loadAll();
    }

    public AccountBean getDefault() {
        // unique() returns null when no row has Is_default 1, and greenDAO's unique() throws if
        // more than one row matches.
        return daoSession.getAccountBeanDao().queryBuilder().where(AccountBeanDao.Properties.Is_default.eq(1)).build().forCurrentThread().unique();
    }

    public void insert(AccountBean account) {
        // Only a new default account triggers the demotion. Any exception from the lookup or the
        // update is swallowed, and the account is still saved by insertOrReplace below.
        if (account.getIs_default() == 1) {
            try {
                AccountBean currentDefault = daoSession.getAccountBeanDao().queryBuilder().where(AccountBeanDao.Properties.Is_default.eq(1)).build().forCurrentThread().unique();
                if (currentDefault != null) {
                    currentDefault.setIs_default(0);
                    DaoUtils.getAccountManageInstance().daoSession.update(currentDefault);
                }
            } catch (Exception e) {

            }
        }
        DaoUtils.getAccountManageInstance().daoSession.insertOrReplace(account);

    }


}
