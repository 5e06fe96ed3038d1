/*
 * Maps GoodsScanModel entities to and from rows of the GOODS_SCAN_MODEL SQLite table for
 * greenDAO's AbstractDao. The four columns, from index 0 to 3 in Properties, are created in that
 * order by createTable, bound at position index + 1 by both bindValues overloads, and read at
 * offset + index by both readEntity overloads. After an insert, updateKeyAfterInsert stores the
 * generated row id in trace_code_id. This DAO keeps no session reference and does not override
 * attachEntity. _queryGoodsModel_MModels lazily builds one cached query that filters on the
 * primary-key column.
 */
package com.quatevex.erpcashier.GreenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quatevex.erpcashier.Model.GoodsScanModel;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "GOODS_SCAN_MODEL".
 */
public class GoodsScanModelDao extends AbstractDao<GoodsScanModel, Long> {

    /**
     * Must equal the quoted table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "GOODS_SCAN_MODEL";

    /**
     * Properties of entity GoodsScanModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key is the Java property trace_code_id, stored in the column "_id", so
         * readKey, getKey, hasKey and updateKeyAfterInsert all work on trace_code_id.
         */
        public final static Property Trace_code_id = new Property(0, Long.class, "trace_code_id", true, "_id");
        public final static Property Goods_scan_trace_code = new Property(1, String.class, "goods_scan_trace_code", false, "goods_scan_trace_code");
        public final static Property Sku_id = new Property(2, String.class, "sku_id", false, "sku_id");
        public final static Property Ratio = new Property(3, String.class, "ratio", false, "ratio");
    }

    /**
     * A shared cached query, null until the first call to _queryGoodsModel_MModels builds it under
     * the lock on this DAO.
     */
    private Query<GoodsScanModel> goodsModel_MModelsQuery;

    public GoodsScanModelDao(DaoConfig config) {
        super(config);
    }
    
    public GoodsScanModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // The order must match the Properties indexes. _id as INTEGER PRIMARY KEY AUTOINCREMENT
        // gets a new id when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_SCAN_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: trace_code_id
                "\"goods_scan_trace_code\" TEXT," + // 1: goods_scan_trace_code
                "\"sku_id\" TEXT," + // 2: sku_id
                "\"ratio\" TEXT);"); // 3: ratio
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_SCAN_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsScanModel entity) {
        // Clearing makes any field skipped below because it is null bind as SQL NULL rather than
        // as a value left from an earlier entity.
        stmt.clearBindings();
 
        // A null trace_code_id leaves position 1 NULL, so SQLite assigns the key; each other field
        // goes to its index + 1, for example ratio at index 3 to position 4.
        Long trace_code_id = entity.getTrace_code_id();
        if (trace_code_id != null) {
            stmt.bindLong(1, trace_code_id);
        }
 
        String goods_scan_trace_code = entity.getGoods_scan_trace_code();
        if (goods_scan_trace_code != null) {
            stmt.bindString(2, goods_scan_trace_code);
        }
 
        String sku_id = entity.getSku_id();
        if (sku_id != null) {
            stmt.bindString(3, sku_id);
        }
 
        String ratio = entity.getRatio();
        if (ratio != null) {
            stmt.bindString(4, ratio);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsScanModel entity) {
        // Mirrors the DatabaseStatement overload position for position; the two must change
        // together.
        stmt.clearBindings();
 
        Long trace_code_id = entity.getTrace_code_id();
        if (trace_code_id != null) {
            stmt.bindLong(1, trace_code_id);
        }
 
        String goods_scan_trace_code = entity.getGoods_scan_trace_code();
        if (goods_scan_trace_code != null) {
            stmt.bindString(2, goods_scan_trace_code);
        }
 
        String sku_id = entity.getSku_id();
        if (sku_id != null) {
            stmt.bindString(3, sku_id);
        }
 
        String ratio = entity.getRatio();
        if (ratio != null) {
            stmt.bindString(4, ratio);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at the entity's starting column offset, returning null instead of 0 for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GoodsScanModel readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the Properties order, so GoodsScanModel's constructor
        // must keep that parameter order.
        GoodsScanModel entity = new GoodsScanModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // trace_code_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goods_scan_trace_code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sku_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // ratio
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GoodsScanModel entity, int offset) {
        entity.setTrace_code_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoods_scan_trace_code(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSku_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRatio(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GoodsScanModel entity, long rowId) {
        // rowId equals the new _id because _id aliases the SQLite rowid; for example, rowId 12
        // sets trace_code_id to 12.
        entity.setTrace_code_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GoodsScanModel entity) {
        if(entity != null) {
            return entity.getTrace_code_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GoodsScanModel entity) {
        // Unlike getKey, this dereferences entity without a null check, so callers must pass a
        // non-null entity.
        return entity.getTrace_code_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the to-many relationship of GoodsModel. */
    public List<GoodsScanModel> _queryGoodsModel_MModels(Long trace_code_id) {
        // Lock on this DAO so the shared query is built and assigned by one thread only.
        synchronized (this) {
            if (goodsModel_MModelsQuery == null) {
                QueryBuilder<GoodsScanModel> queryBuilder = queryBuilder();
                // The filter is on Trace_code_id, the primary-key column _id, so a list returned
                // by this query holds at most one row; eq(null) only reserves parameter slot 0.
                queryBuilder.where(Properties.Trace_code_id.eq(null));
                goodsModel_MModelsQuery = queryBuilder.build();
            }
        }
        // A per-thread instance of the cached query lets setParameter run without affecting other
        // threads, after which list() returns all matching rows.
        Query<GoodsScanModel> query = goodsModel_MModelsQuery.forCurrentThread();
        query.setParameter(0, trace_code_id);
        return query.list();
    }

}
