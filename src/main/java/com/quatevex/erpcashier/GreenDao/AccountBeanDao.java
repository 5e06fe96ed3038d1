/*
 * Maps AccountBean to the ACCOUNT_BEAN SQLite table through greenDAO, with columns _id, info and
 * is_default. createTable and dropTable manage the table, bindValues writes an entity into
 * statement slots 1 to 3, and readEntity reads cursor columns offset+0 to offset+2. All three use
 * the same column order as the Properties ordinals. The Long id is the key, and an insert writes
 * the new row id back into the entity.
 */
package com.quatevex.erpcashier.GreenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quatevex.erpcashier.Model.entity.AccountBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACCOUNT_BEAN".
*/
public class AccountBeanDao extends AbstractDao<AccountBean, Long> {

    /**
     * The same name is quoted in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "ACCOUNT_BEAN";

    /**
     * Properties of entity AccountBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the cursor offsets in readEntity; bind slots are the ordinal plus
         * one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Info = new Property(1, String.class, "info", false, "info");
        // 是否默认账户 (0:否|1:是)
        public final static Property Is_default = new Property(2, int.class, "is_default", false, "is_default");
    }


    /**
     * greenDAO supplies the table config and session that own this DAO.
     */
    public AccountBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating the table twice is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid alias, so a row inserted with a null id
        // gets one assigned; is_default is NOT NULL and always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"info\" TEXT," + // 1: info
                "\"is_default\" INTEGER NOT NULL );"); // 2: is_default
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountBean entity) {
        // Clearing first makes unbound null fields go in as NULL instead of values left from an
        // earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(2, info);
        }
        // is_default is a primitive int, so it is always bound.
        stmt.bindLong(3, entity.getIs_default());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountBean entity) {
        // Same binding as above, for the platform SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(2, info);
        }
        stmt.bindLong(3, entity.getIs_default());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AccountBean readEntity(Cursor cursor, int offset) {
        // Columns are read from offset on, e.g. offset 3 reads id, info and is_default from
        // columns 3, 4 and 5.
        AccountBean entity = new AccountBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // info
            cursor.getInt(offset + 2) // is_default
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AccountBean entity, int offset) {
        // Refills an existing entity in place with the same column mapping.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInfo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIs_default(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AccountBean entity, long rowId) {
        // E.g. an entity inserted with a null id that gets rowid 7 has its id set to 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AccountBean entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountBean entity) {
        // True only once the entity carries an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities of this table can be updated by key.
        return true;
    }
    
}
