/*
 * Gives one unit of work its own set of the eight entity DAOs. The constructor takes the config
 * map built by DaoMaster and clones each entry, so this session holds its own identity scope. It
 * then builds a DAO on each copy and registers it under its entity class, so the generic
 * AbstractDaoSession calls find the right DAO by the object's class. All DAOs share the one
 * Database passed in. Sessions come from DaoMaster.newSession, so every DAO class looked up here
 * must have been registered there first.
 */
package com.quatevex.erpcashier.GreenDao;

import com.quatevex.erpcashier.Model.GoodKindModel;
import com.quatevex.erpcashier.Model.GoodsDetailModel;
import com.quatevex.erpcashier.Model.GoodsModel;
import com.quatevex.erpcashier.Model.GoodsScanModel;
import com.quatevex.erpcashier.Model.MemberDetailModel;
import com.quatevex.erpcashier.Model.OrderModel;
import com.quatevex.erpcashier.Model.entity.AccountBean;
import com.quatevex.erpcashier.Model.entity.SupplierBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs, each carrying the identity scope chosen when this session
     * was made.
     */
    private final DaoConfig goodsDetailModelDaoConfig;
    private final DaoConfig goodsModelDaoConfig;
    private final DaoConfig goodsScanModelDaoConfig;
    private final DaoConfig orderModelDaoConfig;
    private final DaoConfig supplierBeanDaoConfig;
    private final DaoConfig accountBeanDaoConfig;
    private final DaoConfig goodKindModelDaoConfig;
    private final DaoConfig memberDetailModelDaoConfig;

    /**
     * One DAO per entity, created once in the constructor and returned unchanged by the getters.
     */
    private final GoodsDetailModelDao goodsDetailModelDao;
    private final GoodsModelDao goodsModelDao;
    private final GoodsScanModelDao goodsScanModelDao;
    private final OrderModelDao orderModelDao;
    private final SupplierBeanDao supplierBeanDao;
    private final AccountBeanDao accountBeanDao;
    private final GoodKindModelDao goodKindModelDao;
    private final MemberDetailModelDao memberDetailModelDao;

    /**
     * type is applied to all eight configs alike, so a session caches either every entity type or
     * none.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gives this session a private config, so the identity scope set next belongs to
        // it alone and not to the map entry other sessions copy; if the DAO class was never
        // registered, get returns null and this line throws.
        goodsDetailModelDaoConfig = daoConfigMap.get(GoodsDetailModelDao.class).clone();
        // Session keeps one object per key for the life of this session; None keeps no cache, so
        // each load builds a new object.
        goodsDetailModelDaoConfig.initIdentityScope(type);

        goodsModelDaoConfig = daoConfigMap.get(GoodsModelDao.class).clone();
        goodsModelDaoConfig.initIdentityScope(type);

        goodsScanModelDaoConfig = daoConfigMap.get(GoodsScanModelDao.class).clone();
        goodsScanModelDaoConfig.initIdentityScope(type);

        orderModelDaoConfig = daoConfigMap.get(OrderModelDao.class).clone();
        orderModelDaoConfig.initIdentityScope(type);

        supplierBeanDaoConfig = daoConfigMap.get(SupplierBeanDao.class).clone();
        supplierBeanDaoConfig.initIdentityScope(type);

        accountBeanDaoConfig = daoConfigMap.get(AccountBeanDao.class).clone();
        accountBeanDaoConfig.initIdentityScope(type);

        goodKindModelDaoConfig = daoConfigMap.get(GoodKindModelDao.class).clone();
        goodKindModelDaoConfig.initIdentityScope(type);

        memberDetailModelDaoConfig = daoConfigMap.get(MemberDetailModelDao.class).clone();
        memberDetailModelDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are prepared; each keeps this session as its
        // owner.
        goodsDetailModelDao = new GoodsDetailModelDao(goodsDetailModelDaoConfig, this);
        goodsModelDao = new GoodsModelDao(goodsModelDaoConfig, this);
        goodsScanModelDao = new GoodsScanModelDao(goodsScanModelDaoConfig, this);
        orderModelDao = new OrderModelDao(orderModelDaoConfig, this);
        supplierBeanDao = new SupplierBeanDao(supplierBeanDaoConfig, this);
        accountBeanDao = new AccountBeanDao(accountBeanDaoConfig, this);
        goodKindModelDao = new GoodKindModelDao(goodKindModelDaoConfig, this);
        memberDetailModelDao = new MemberDetailModelDao(memberDetailModelDaoConfig, this);

        // Maps entity class to DAO, so session calls such as insert(entity) or
        // loadAll(GoodsModel.class) resolve the DAO from the class; this is why each entity type
        // can have only one DAO here.
        registerDao(GoodsDetailModel.class, goodsDetailModelDao);
        registerDao(GoodsModel.class, goodsModelDao);
        registerDao(GoodsScanModel.class, goodsScanModelDao);
        registerDao(OrderModel.class, orderModelDao);
        registerDao(SupplierBean.class, supplierBeanDao);
        registerDao(AccountBean.class, accountBeanDao);
        registerDao(GoodKindModel.class, goodKindModelDao);
        registerDao(MemberDetailModel.class, memberDetailModelDao);
    }

    /**
     * Returns the same instance for the whole session; no DAO is built per call.
     */
    public GoodsDetailModelDao getGoodsDetailModelDao() {
        return goodsDetailModelDao;
    }

    public GoodsModelDao getGoodsModelDao() {
        return goodsModelDao;
    }

    public GoodsScanModelDao getGoodsScanModelDao() {
        return goodsScanModelDao;
    }

    public OrderModelDao getOrderModelDao() {
        return orderModelDao;
    }

    public SupplierBeanDao getSupplierBeanDao() {
        return supplierBeanDao;
    }

    public AccountBeanDao getAccountBeanDao() {
        return accountBeanDao;
    }

    public GoodKindModelDao getGoodKindModelDao() {
        return goodKindModelDao;
    }

    public MemberDetailModelDao getMemberDetailModelDao() {
        return memberDetailModelDao;
    }

}
