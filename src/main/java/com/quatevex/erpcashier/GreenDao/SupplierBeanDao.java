/*
 * Maps SupplierBean entities, made of an id and one text field, to the SUPPLIER_BEAN table for
 * greenDAO, writing them in bindValues and reading them in readEntity in the column order _id then
 * info. The id is written only when set, so an insert with a null id gets a row id from SQLite,
 * which updateKeyAfterInsert copies back into the entity.
 */
package com.quatevex.erpcashier.GreenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quatevex.erpcashier.Model.entity.SupplierBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUPPLIER_BEAN".
*/
public class SupplierBeanDao extends AbstractDao<SupplierBean, Long> {

    public static final String TABLENAME = "SUPPLIER_BEAN";

    /**
     * Properties of entity SupplierBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Info = new Property(1, String.class, "info", false, "info");
    }


    public SupplierBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SupplierBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may hand out again
        // the id of a deleted row that had the highest id; info is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"SUPPLIER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"info\" TEXT);"); // 1: info
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUPPLIER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SupplierBean entity) {
        // Clearing first makes a null id or info go in as NULL instead of a previous entity's
        // value; id is parameter 1 and info parameter 2.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(2, info);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement; both must keep the same
     * indices and null checks.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SupplierBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(2, info);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads id from offset and info from offset+1, mapping SQL NULL to null for both, since
     * neither column is declared NOT NULL.
     */
    @Override
    public SupplierBean readEntity(Cursor cursor, int offset) {
        SupplierBean entity = new SupplierBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // info
        );
        return entity;
    }
     
    /**
     * Overwrites both fields of an existing entity from the same two columns, the id included.
     */
    @Override
    public void readEntity(Cursor cursor, SupplierBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInfo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * Stores the row id SQLite assigned as the entity's id and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(SupplierBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SupplierBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity, unlike getKey, which returns null for one; true only once an id
     * is set.
     */
    @Override
    public boolean hasKey(SupplierBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
