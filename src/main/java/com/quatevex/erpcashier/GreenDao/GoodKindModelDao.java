/*
 * Maps GoodKindModel objects to rows of the GOOD_KIND_MODEL table for greenDAO. Properties give
 * each field its column index and SQL name. createTable writes the matching DDL, the bindValues
 * pair copies an entity into statement parameters by 1-based index, and the readKey and readEntity
 * methods copy a cursor row back starting at a column offset. The key cat_id is stored in _id as a
 * plain INTEGER PRIMARY KEY, so an id set by the caller is kept. A null id lets SQLite pick the
 * rowid, which updateKeyAfterInsert writes back into the entity.
 */
package com.quatevex.erpcashier.GreenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quatevex.erpcashier.Model.GoodKindModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GOOD_KIND_MODEL".
*/
public class GoodKindModelDao extends AbstractDao<GoodKindModel, Long> {

    /**
     * Table name as used in the SQL below; the DDL repeats it literally, so a rename must change
     * both.
     */
    public static final String TABLENAME = "GOOD_KIND_MODEL";

    /**
     * Properties of entity GoodKindModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        // 分类id 即主键，load(cat_id) 按它取
        public final static Property Cat_id = new Property(0, Long.class, "cat_id", true, "_id");
        /**
         * Property ordinals 0 to 3 must match the column order in createTable and the offsets used
         * in readEntity; the third argument is the Java field name and the last is the SQL column.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Parent_name = new Property(2, String.class, "parent_name", false, "parent_name");
        public final static Property Parent_id = new Property(3, String.class, "parent_id", false, "parent_id");
    }


    public GoodKindModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true yields CREATE TABLE IF NOT EXISTS "GOOD_KIND_MODEL" (...), so
        // a second call does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without AUTOINCREMENT, SQLite may reuse the _id of a deleted highest row for a later
        // insert with a null id.
        db.execSQL("CREATE TABLE " + constraint + "\"GOOD_KIND_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: cat_id
                "\"name\" TEXT," + // 1: name
                "\"parent_name\" TEXT," + // 2: parent_name
                "\"parent_id\" TEXT);"); // 3: parent_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: ifExists true yields DROP TABLE IF EXISTS "GOOD_KIND_MODEL".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOOD_KIND_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodKindModel entity) {
        // Bindings are cleared first because the statement is reused across rows; a null field
        // then stays unbound and is stored as NULL instead of keeping the last row's value.
        stmt.clearBindings();
 
        Long cat_id = entity.getCat_id();
        if (cat_id != null) {
            // Parameter 1 is _id; leaving it unbound for a null cat_id lets SQLite choose the
            // rowid on insert.
            stmt.bindLong(1, cat_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String parent_name = entity.getParent_name();
        if (parent_name != null) {
            stmt.bindString(3, parent_name);
        }
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(4, parent_id);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement; both versions must change together when a
     * column is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodKindModel entity) {
        stmt.clearBindings();
 
        Long cat_id = entity.getCat_id();
        if (cat_id != null) {
            stmt.bindLong(1, cat_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String parent_name = entity.getParent_name();
        if (parent_name != null) {
            stmt.bindString(3, parent_name);
        }
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(4, parent_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is non-zero when the
        // row also holds other tables' columns; a NULL _id gives null instead of calling getLong
        // on it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GoodKindModel readEntity(Cursor cursor, int offset) {
        // Argument order must match the GoodKindModel constructor: cat_id, name, parent_name,
        // parent_id.
        GoodKindModel entity = new GoodKindModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // cat_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parent_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // parent_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GoodKindModel entity, int offset) {
        // Refreshes an existing object in place from a row, overwriting every field, the key
        // included.
        entity.setCat_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParent_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParent_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GoodKindModel entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the rowid is the _id value, so cat_id becomes the
        // stored key.
        entity.setCat_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GoodKindModel entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getCat_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GoodKindModel entity) {
        // save() uses this to choose update when the key is set and insert when it is null.
        return entity.getCat_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update() write entity changes back to the existing row.
        return true;
    }
    
}
