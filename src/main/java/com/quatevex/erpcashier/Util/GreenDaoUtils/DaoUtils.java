/*
 * Holds one lazily created manager per entity type in static fields, all built from the context
 * that init stores. init must run first: it keeps the application context and opens the shared
 * database through BaseDao. A getter called before init passes a null context to its manager.
 * deleteAll clears only the tables whose managers already exist, so the order of earlier getter
 * calls decides what it removes. All state is process-wide and static, and the getters take no
 * lock.
 */
package com.quatevex.erpcashier.Util.GreenDaoUtils;

import android.content.Context;

import com.quatevex.erpcashier.Model.GoodKindModel;
import com.quatevex.erpcashier.Model.GoodsDetailModel;
import com.quatevex.erpcashier.Model.GoodsModel;
import com.quatevex.erpcashier.Model.GoodsScanModel;
import com.quatevex.erpcashier.Model.MemberDetailModel;
import com.quatevex.erpcashier.Model.OrderModel;
import com.quatevex.erpcashier.Model.entity.AccountBean;
import com.quatevex.erpcashier.Model.entity.SupplierBean;

public class DaoUtils {
    /**
     * Public and static. It is set only by init and read by every getter when it first builds a
     * manager.
     */
    public static Context context;
    private static GoodsKindManager goodsKindManager;
    private static OrderManager orderManager;
    private static GoodsManager goodsManager;
    private static MemberDetailManager memberDetailManager;
    private static GoodsDetailManager goodsDetailManager;
    private static GoodsScanManager goodsScanManager;
    private static AccountManager accountManager;
    private static SupplierManager supplierManager;

    /**
     * Each table is cleared only if its manager has already been created. For example, if
     * getGoodsScanInstance was never called, GoodsScanModel rows survive this call.
     */
    public static void deleteAll() {
        if(orderManager!=null) {
            orderManager.deleteAll(OrderModel.class);
        }
        if(goodsManager!=null) {
            goodsManager.deleteAll(GoodsModel.class);
        }
        if(memberDetailManager!=null) {
            memberDetailManager.deleteAll(MemberDetailModel.class);
        }
        if(goodsKindManager!=null) {
            goodsKindManager.deleteAll(GoodKindModel.class);
        }
        if(goodsDetailManager!=null) {
            goodsDetailManager.deleteAll(GoodsDetailModel.class);
        }
        if(goodsScanManager!=null) {
            goodsScanManager.deleteAll(GoodsScanModel.class);
        }
        if(accountManager!=null) {
            accountManager.deleteAll(AccountBean.class);
        }
        if(supplierManager!=null) {
            supplierManager.deleteAll(SupplierBean.class);
        }


    }

    /**
     * The first call builds the manager from the stored context, and later calls return that same
     * instance. Nothing is synchronized, so two threads making the first call together can each
     * construct one.
     */
    public static SupplierManager getSupplierManagerInstance() {
        if (supplierManager == null) {
            supplierManager = new SupplierManager(context);
        }
        return supplierManager;
    }

    public static AccountManager getAccountManageInstance() {
        if (accountManager == null) {
            accountManager = new AccountManager(context);
        }
        return accountManager;
    }

    public static GoodsScanManager getGoodsScanInstance() {
        if (goodsScanManager == null) {
            goodsScanManager = new GoodsScanManager(context);
        }
        return goodsScanManager;
    }

    /**
     * Must run before any get...Instance call, because each manager is constructed with this
     * context. Only the application context is kept, so this static field holds no Activity.
     * It also opens the database that all managers share.
     */
    public static void init(Context mcontext) {
        context = mcontext.getApplicationContext();
        BaseDao.openDatabase(context);
    }

    public static OrderManager getOrderInstance() {
        if (orderManager == null) {
            orderManager = new OrderManager(context);
        }
        return orderManager;
    }

    public static GoodsDetailManager getGoodsDetailInstance() {
        if (goodsDetailManager == null) {
            goodsDetailManager = new GoodsDetailManager(context);
        }
        return goodsDetailManager;
    }

    public static GoodsKindManager getGoodsKindInstance() {
        if (goodsKindManager == null) {
            goodsKindManager = new GoodsKindManager(context);
        }
        return goodsKindManager;
    }

    public static GoodsManager getGoodsInstance() {
        if (goodsManager == null) {
            goodsManager = new GoodsManager(context);
        }
        return goodsManager;
    }

    public static MemberDetailManager getMemberDetailrInstance() {
        if (memberDetailManager == null) {
            memberDetailManager = new MemberDetailManager(context);
        }
        return memberDetailManager;
    }
}
