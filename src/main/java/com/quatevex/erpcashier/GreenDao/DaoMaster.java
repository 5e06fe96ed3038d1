/*
 * Ties the greenDAO schema together. The static create and drop helpers run each DAO's table DDL
 * for the eight entity tables. The constructor registers the same eight DAO classes, so the base
 * class builds one DaoConfig per table, and newSession hands that map to a DaoSession. OpenHelper
 * creates the tables when the database is first made at SCHEMA_VERSION. DevOpenHelper answers a
 * version change by dropping and recreating every table, which discards stored rows. A new entity
 * DAO must be added to all three lists to be created, dropped and reachable from a session.
 */
package com.quatevex.erpcashier.GreenDao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the DaoMaster base and to DatabaseOpenHelper; raising it sends an existing
     * database through onUpgrade on its next open.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, each statement is a plain CREATE TABLE that fails if the table
        // already exists; onCreate passes false because it only runs on a new database.
        GoodsDetailModelDao.createTable(db, ifNotExists);
        GoodsModelDao.createTable(db, ifNotExists);
        GoodsScanModelDao.createTable(db, ifNotExists);
        OrderModelDao.createTable(db, ifNotExists);
        SupplierBeanDao.createTable(db, ifNotExists);
        AccountBeanDao.createTable(db, ifNotExists);
        GoodKindModelDao.createTable(db, ifNotExists);
        MemberDetailModelDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a missing table is skipped instead of raising an SQL error, which is
        // how DevOpenHelper calls it.
        GoodsDetailModelDao.dropTable(db, ifExists);
        GoodsModelDao.dropTable(db, ifExists);
        GoodsScanModelDao.dropTable(db, ifExists);
        OrderModelDao.dropTable(db, ifExists);
        SupplierBeanDao.dropTable(db, ifExists);
        AccountBeanDao.dropTable(db, ifExists);
        GoodKindModelDao.dropTable(db, ifExists);
        MemberDetailModelDao.dropTable(db, ifExists);
    }

    /**
     * Each registerDaoClass builds the config for that DAO (table name, columns, key) into
     * daoConfigMap, which every session later copies from.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(GoodsDetailModelDao.class);
        registerDaoClass(GoodsModelDao.class);
        registerDaoClass(GoodsScanModelDao.class);
        registerDaoClass(OrderModelDao.class);
        registerDaoClass(SupplierBeanDao.class);
        registerDaoClass(AccountBeanDao.class);
        registerDaoClass(GoodKindModelDao.class);
        registerDaoClass(MemberDetailModelDao.class);
    }

    /**
     * Default scope Session: within one session, loading the same key twice returns the same
     * cached object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Passing IdentityScopeType.None gives a session with no per-key entity cache.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * name is the database file name; the version is always SCHEMA_VERSION.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is enough here because the database was just created and holds no tables.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // oldVersion and newVersion are ignored; every table is dropped and rebuilt empty, so
            // all stored data is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
