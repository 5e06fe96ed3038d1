/*
 * Maps MemberDetailModel objects to rows of MEMBER_DETAIL_MODEL. Properties fix the column order,
 * createTable and dropTable manage the DDL, bindValues fills statement parameters 1 to 4 from the
 * entity, and the read methods fill an entity from a cursor row. The key id lives in _id, declared
 * INTEGER PRIMARY KEY AUTOINCREMENT to match the entity's @Id(autoincrement = true). A null id on
 * insert therefore gets a number above any id this table has handed out, and that number is
 * written back into the entity.
 */
package com.quatevex.erpcashier.GreenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quatevex.erpcashier.Model.MemberDetailModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEMBER_DETAIL_MODEL".
*/
public class MemberDetailModelDao extends AbstractDao<MemberDetailModel, Long> {

    /**
     * Table name as used in the SQL below; the DDL strings repeat it, so both must change
     * together.
     */
    public static final String TABLENAME = "MEMBER_DETAIL_MODEL";

    /**
     * Properties of entity MemberDetailModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only the key is numeric; level, levelName and rankNum are stored as TEXT, so ordering by
         * them in a query compares strings, putting "10" before "9".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Level = new Property(1, String.class, "level", false, "level");
        public final static Property LevelName = new Property(2, String.class, "levelName", false, "levelName");
        public final static Property RankNum = new Property(3, String.class, "rankNum", false, "rankNum");
    }


    public MemberDetailModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true turns a second create into a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite record the highest id in sqlite_sequence, so ids of deleted
        // rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"MEMBER_DETAIL_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"level\" TEXT," + // 1: level
                "\"levelName\" TEXT," + // 2: levelName
                "\"rankNum\" TEXT);"); // 3: rankNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes this fail when the table is missing; DevOpenHelper always passes
        // true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMBER_DETAIL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemberDetailModel entity) {
        // Clearing first keeps a null field from taking a value bound for an earlier entity on
        // this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A non-null id is bound as given, so inserting an entity that already has an id
            // writes that exact _id.
            stmt.bindLong(1, id);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(2, level);
        }
 
        String levelName = entity.getLevelName();
        if (levelName != null) {
            stmt.bindString(3, levelName);
        }
 
        String rankNum = entity.getRankNum();
        if (rankNum != null) {
            stmt.bindString(4, rankNum);
        }
    }

    /**
     * Mirror of the DatabaseStatement version for the platform SQLiteStatement; parameter numbers
     * must stay the same.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MemberDetailModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(2, level);
        }
 
        String levelName = entity.getLevelName();
        if (levelName != null) {
            stmt.bindString(3, levelName);
        }
 
        String rankNum = entity.getRankNum();
        if (rankNum != null) {
            stmt.bindString(4, rankNum);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, at cursor index offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MemberDetailModel readEntity(Cursor cursor, int offset) {
        // Each column is null-checked, so a NULL cell becomes a null field rather than being read
        // with getLong or getString.
        MemberDetailModel entity = new MemberDetailModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // level
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // levelName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // rankNum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MemberDetailModel entity, int offset) {
        // In-place variant: overwrites every field, id included, from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLevel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLevelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRankNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MemberDetailModel entity, long rowId) {
        // Stores the generated rowid as id, so the caller's object can be updated or deleted
        // afterwards by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MemberDetailModel entity) {
        if(entity != null) {
            // A null entity gives a null key instead of an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MemberDetailModel entity) {
        // save() inserts when this is false and updates when it is true.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on this entity type.
        return true;
    }
    
}
