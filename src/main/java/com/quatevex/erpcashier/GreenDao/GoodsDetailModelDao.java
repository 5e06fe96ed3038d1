/*
 * Maps GoodsDetailModel objects to rows of the GOODS_DETAIL_MODEL SQLite table through greenDAO's
 * AbstractDao, which calls these methods when it inserts, updates, loads or refreshes entities.
 * The Properties ordinals, the CREATE TABLE column list, the bind positions and the cursor offsets
 * all describe the same 35 columns in the same order: a Long key in column 0 stored as _id, then
 * 34 text columns. Writing goes from the entity through bindValues into a statement. Reading goes
 * from a cursor through readEntity into an entity. After an insert, updateKeyAfterInsert copies
 * the new row id back into the entity. A column that is added, removed or reordered has to change
 * in all of these places together.
 */
package com.quatevex.erpcashier.GreenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quatevex.erpcashier.Model.GoodsDetailModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GOODS_DETAIL_MODEL".
*/
public class GoodsDetailModelDao extends AbstractDao<GoodsDetailModel, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable, which spell it out literally
     * instead of using this constant.
     */
    public static final String TABLENAME = "GOODS_DETAIL_MODEL";

    /**
     * Properties of entity GoodsDetailModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, entity field name, primary-key flag and
         * column name. The ordinal is the column's index in readEntity and one less than its bind
         * position. Only Id is flagged as primary key, and its column is named _id rather than id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Every property after Id is a String stored in a TEXT column, prices and flags included.
         * Ordering and comparison in queries built on these columns are therefore textual: for
         * example "10" sorts before "9".
         */
        public final static Property Sku_id = new Property(1, String.class, "sku_id", false, "sku_id");
        public final static Property Goods_id = new Property(2, String.class, "goods_id", false, "goods_id");
        public final static Property Wholesale_price = new Property(3, String.class, "wholesale_price", false, "wholesale_price");
        public final static Property Sku_name = new Property(4, String.class, "sku_name", false, "sku_name");
        public final static Property Sku_barcode = new Property(5, String.class, "sku_barcode", false, "sku_barcode");
        public final static Property Goods_price = new Property(6, String.class, "goods_price", false, "goods_price");
        public final static Property Cost_price = new Property(7, String.class, "cost_price", false, "cost_price");
        public final static Property Is_enable = new Property(8, String.class, "is_enable", false, "is_enable");
        public final static Property Is_putaway = new Property(9, String.class, "is_putaway", false, "is_putaway");
        public final static Property Cat_id = new Property(10, String.class, "cat_id", false, "cat_id");
        public final static Property Valuation_type = new Property(11, String.class, "valuation_type", false, "valuation_type");
        public final static Property Member_price = new Property(12, String.class, "member_price", false, "member_price");
        public final static Property Member_rebate = new Property(13, String.class, "member_rebate", false, "member_rebate");
        public final static Property Phonetic_alphabet = new Property(14, String.class, "phonetic_alphabet", false, "phonetic_alphabet");
        public final static Property Goods_images = new Property(15, String.class, "goods_images", false, "goods_images");
        public final static Property Goods_number = new Property(16, String.class, "goods_number", false, "goods_number");
        public final static Property Ratio = new Property(17, String.class, "ratio", false, "ratio");
        public final static Property Unit_name = new Property(18, String.class, "unit_name", false, "unit_name");
        public final static Property Main_name = new Property(19, String.class, "main_name", false, "main_name");
        public final static Property Sub_name = new Property(20, String.class, "sub_name", false, "sub_name");
        public final static Property Tmp_sku_id = new Property(21, String.class, "tmp_sku_id", false, "tmp_sku_id");
        public final static Property Semen_url = new Property(22, String.class, "semen_url", false, "semen_url");
        public final static Property Is_forbid = new Property(23, String.class, "is_forbid", false, "is_forbid");
        public final static Property Recall_status = new Property(24, String.class, "recall_status", false, "recall_status");
        public final static Property Is_limit = new Property(25, String.class, "is_limit", false, "is_limit");
        public final static Property Ban_range = new Property(26, String.class, "ban_range", false, "ban_range");
        public final static Property Djzh = new Property(27, String.class, "djzh", false, "djzh");
        public final static Property Goods_type = new Property(28, String.class, "goods_type", false, "goods_type");
        public final static Property Dx = new Property(29, String.class, "dx", false, "dx");
        public final static Property Jx = new Property(30, String.class, "jx", false, "jx");
        public final static Property Zhl = new Property(31, String.class, "zhl", false, "zhl");
        public final static Property Scqy = new Property(32, String.class, "scqy", false, "scqy");
        public final static Property Constituent = new Property(33, String.class, "constituent", false, "constituent");
        /**
         * Last ordinal is 34. A new column would take ordinal 35, cursor index offset + 35 and
         * bind position 36.
         */
        public final static Property Licence_code = new Property(34, String.class, "licence_code", false, "licence_code");
    }


    /**
     * Used without a session. The other constructor also hands a DaoSession to AbstractDao.
     */
    public GoodsDetailModelDao(DaoConfig config) {
        super(config);
    }
    
    public GoodsDetailModelDao(DaoConfig config, DaoSession daoSession) {
        // Passes the session on to AbstractDao together with the config, which carries the
        // database and table metadata.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS
        // "GOODS_DETAIL_MODEL" (", so running it against a database that already has the table
        // does nothing. With false, a second call fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so when an insert leaves it NULL, SQLite
        // assigns the next key. All other columns are plain TEXT with no NOT NULL or default, so
        // any of them may hold NULL. The numbered trailing notes give each column's Property
        // ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_DETAIL_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"sku_id\" TEXT," + // 1: sku_id
                "\"goods_id\" TEXT," + // 2: goods_id
                "\"wholesale_price\" TEXT," + // 3: wholesale_price
                "\"sku_name\" TEXT," + // 4: sku_name
                "\"sku_barcode\" TEXT," + // 5: sku_barcode
                "\"goods_price\" TEXT," + // 6: goods_price
                "\"cost_price\" TEXT," + // 7: cost_price
                "\"is_enable\" TEXT," + // 8: is_enable
                "\"is_putaway\" TEXT," + // 9: is_putaway
                "\"cat_id\" TEXT," + // 10: cat_id
                "\"valuation_type\" TEXT," + // 11: valuation_type
                "\"member_price\" TEXT," + // 12: member_price
                "\"member_rebate\" TEXT," + // 13: member_rebate
                "\"phonetic_alphabet\" TEXT," + // 14: phonetic_alphabet
                "\"goods_images\" TEXT," + // 15: goods_images
                "\"goods_number\" TEXT," + // 16: goods_number
                "\"ratio\" TEXT," + // 17: ratio
                "\"unit_name\" TEXT," + // 18: unit_name
                "\"main_name\" TEXT," + // 19: main_name
                "\"sub_name\" TEXT," + // 20: sub_name
                "\"tmp_sku_id\" TEXT," + // 21: tmp_sku_id
                "\"semen_url\" TEXT," + // 22: semen_url
                "\"is_forbid\" TEXT," + // 23: is_forbid
                "\"recall_status\" TEXT," + // 24: recall_status
                "\"is_limit\" TEXT," + // 25: is_limit
                "\"ban_range\" TEXT," + // 26: ban_range
                "\"djzh\" TEXT," + // 27: djzh
                "\"goods_type\" TEXT," + // 28: goods_type
                "\"dx\" TEXT," + // 29: dx
                "\"jx\" TEXT," + // 30: jx
                "\"zhl\" TEXT," + // 31: zhl
                "\"scqy\" TEXT," + // 32: scqy
                "\"constituent\" TEXT," + // 33: constituent
                "\"licence_code\" TEXT);"); // 34: licence_code
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table succeeds without effect; with false it
        // fails. Dropping removes all stored rows, and createTable must run again before the DAO
        // reads or writes.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_DETAIL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsDetailModel entity) {
        // clearBindings first resets every parameter to NULL, so a field that is null on this
        // entity is written as NULL. Without the reset, a statement reused after binding an
        // earlier entity would keep that entity's value in every parameter skipped here.
        stmt.clearBindings();
 
        // Bound at position 1 because SQLite parameters count from 1 while Property ordinals count
        // from 0.
        Long id = entity.getId();
        // Checked before unboxing, since passing a null Long to bindLong would throw. A missing id
        // stays NULL, which lets AUTOINCREMENT pick the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sku_id = entity.getSku_id();
        // bindString does not accept null, so a null field is skipped and the parameter keeps the
        // NULL set by clearBindings.
        if (sku_id != null) {
            stmt.bindString(2, sku_id);
        }
 
        // Each text field binds at its ordinal plus one: goods_id has ordinal 2 and binds at
        // position 3.
        String goods_id = entity.getGoods_id();
        if (goods_id != null) {
            stmt.bindString(3, goods_id);
        }
 
        String wholesale_price = entity.getWholesale_price();
        if (wholesale_price != null) {
            stmt.bindString(4, wholesale_price);
        }
 
        String sku_name = entity.getSku_name();
        if (sku_name != null) {
            stmt.bindString(5, sku_name);
        }
 
        String sku_barcode = entity.getSku_barcode();
        if (sku_barcode != null) {
            stmt.bindString(6, sku_barcode);
        }
 
        String goods_price = entity.getGoods_price();
        if (goods_price != null) {
            stmt.bindString(7, goods_price);
        }
 
        String cost_price = entity.getCost_price();
        if (cost_price != null) {
            stmt.bindString(8, cost_price);
        }
 
        String is_enable = entity.getIs_enable();
        if (is_enable != null) {
            stmt.bindString(9, is_enable);
        }
 
        String is_putaway = entity.getIs_putaway();
        if (is_putaway != null) {
            stmt.bindString(10, is_putaway);
        }
 
        String cat_id = entity.getCat_id();
        if (cat_id != null) {
            stmt.bindString(11, cat_id);
        }
 
        String valuation_type = entity.getValuation_type();
        if (valuation_type != null) {
            stmt.bindString(12, valuation_type);
        }
 
        String member_price = entity.getMember_price();
        if (member_price != null) {
            stmt.bindString(13, member_price);
        }
 
        String member_rebate = entity.getMember_rebate();
        if (member_rebate != null) {
            stmt.bindString(14, member_rebate);
        }
 
        String phonetic_alphabet = entity.getPhonetic_alphabet();
        if (phonetic_alphabet != null) {
            stmt.bindString(15, phonetic_alphabet);
        }
 
        String goods_images = entity.getGoods_images();
        if (goods_images != null) {
            stmt.bindString(16, goods_images);
        }
 
        String goods_number = entity.getGoods_number();
        if (goods_number != null) {
            stmt.bindString(17, goods_number);
        }
 
        String ratio = entity.getRatio();
        if (ratio != null) {
            stmt.bindString(18, ratio);
        }
 
        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(19, unit_name);
        }
 
        String main_name = entity.getMain_name();
        if (main_name != null) {
            stmt.bindString(20, main_name);
        }
 
        String sub_name = entity.getSub_name();
        if (sub_name != null) {
            stmt.bindString(21, sub_name);
        }
 
        String tmp_sku_id = entity.getTmp_sku_id();
        if (tmp_sku_id != null) {
            stmt.bindString(22, tmp_sku_id);
        }
 
        String semen_url = entity.getSemen_url();
        if (semen_url != null) {
            stmt.bindString(23, semen_url);
        }
 
        String is_forbid = entity.getIs_forbid();
        if (is_forbid != null) {
            stmt.bindString(24, is_forbid);
        }
 
        String recall_status = entity.getRecall_status();
        if (recall_status != null) {
            stmt.bindString(25, recall_status);
        }
 
        String is_limit = entity.getIs_limit();
        if (is_limit != null) {
            stmt.bindString(26, is_limit);
        }
 
        String ban_range = entity.getBan_range();
        if (ban_range != null) {
            stmt.bindString(27, ban_range);
        }
 
        String djzh = entity.getDjzh();
        if (djzh != null) {
            stmt.bindString(28, djzh);
        }
 
        String goods_type = entity.getGoods_type();
        if (goods_type != null) {
            stmt.bindString(29, goods_type);
        }
 
        String dx = entity.getDx();
        if (dx != null) {
            stmt.bindString(30, dx);
        }
 
        String jx = entity.getJx();
        if (jx != null) {
            stmt.bindString(31, jx);
        }
 
        String zhl = entity.getZhl();
        if (zhl != null) {
            stmt.bindString(32, zhl);
        }
 
        String scqy = entity.getScqy();
        if (scqy != null) {
            stmt.bindString(33, scqy);
        }
 
        String constituent = entity.getConstituent();
        if (constituent != null) {
            stmt.bindString(34, constituent);
        }
 
        // licence_code, ordinal 34, is the last parameter at position 35.
        String licence_code = entity.getLicence_code();
        if (licence_code != null) {
            stmt.bindString(35, licence_code);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement. Both overloads must list the same fields at the same positions, or rows
     * written through one path would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsDetailModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sku_id = entity.getSku_id();
        if (sku_id != null) {
            stmt.bindString(2, sku_id);
        }
 
        String goods_id = entity.getGoods_id();
        if (goods_id != null) {
            stmt.bindString(3, goods_id);
        }
 
        String wholesale_price = entity.getWholesale_price();
        if (wholesale_price != null) {
            stmt.bindString(4, wholesale_price);
        }
 
        String sku_name = entity.getSku_name();
        if (sku_name != null) {
            stmt.bindString(5, sku_name);
        }
 
        String sku_barcode = entity.getSku_barcode();
        if (sku_barcode != null) {
            stmt.bindString(6, sku_barcode);
        }
 
        String goods_price = entity.getGoods_price();
        if (goods_price != null) {
            stmt.bindString(7, goods_price);
        }
 
        String cost_price = entity.getCost_price();
        if (cost_price != null) {
            stmt.bindString(8, cost_price);
        }
 
        String is_enable = entity.getIs_enable();
        if (is_enable != null) {
            stmt.bindString(9, is_enable);
        }
 
        String is_putaway = entity.getIs_putaway();
        if (is_putaway != null) {
            stmt.bindString(10, is_putaway);
        }
 
        String cat_id = entity.getCat_id();
        if (cat_id != null) {
            stmt.bindString(11, cat_id);
        }
 
        String valuation_type = entity.getValuation_type();
        if (valuation_type != null) {
            stmt.bindString(12, valuation_type);
        }
 
        String member_price = entity.getMember_price();
        if (member_price != null) {
            stmt.bindString(13, member_price);
        }
 
        String member_rebate = entity.getMember_rebate();
        if (member_rebate != null) {
            stmt.bindString(14, member_rebate);
        }
 
        String phonetic_alphabet = entity.getPhonetic_alphabet();
        if (phonetic_alphabet != null) {
            stmt.bindString(15, phonetic_alphabet);
        }
 
        String goods_images = entity.getGoods_images();
        if (goods_images != null) {
            stmt.bindString(16, goods_images);
        }
 
        String goods_number = entity.getGoods_number();
        if (goods_number != null) {
            stmt.bindString(17, goods_number);
        }
 
        String ratio = entity.getRatio();
        if (ratio != null) {
            stmt.bindString(18, ratio);
        }
 
        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(19, unit_name);
        }
 
        String main_name = entity.getMain_name();
        if (main_name != null) {
            stmt.bindString(20, main_name);
        }
 
        String sub_name = entity.getSub_name();
        if (sub_name != null) {
            stmt.bindString(21, sub_name);
        }
 
        String tmp_sku_id = entity.getTmp_sku_id();
        if (tmp_sku_id != null) {
            stmt.bindString(22, tmp_sku_id);
        }
 
        String semen_url = entity.getSemen_url();
        if (semen_url != null) {
            stmt.bindString(23, semen_url);
        }
 
        String is_forbid = entity.getIs_forbid();
        if (is_forbid != null) {
            stmt.bindString(24, is_forbid);
        }
 
        String recall_status = entity.getRecall_status();
        if (recall_status != null) {
            stmt.bindString(25, recall_status);
        }
 
        String is_limit = entity.getIs_limit();
        if (is_limit != null) {
            stmt.bindString(26, is_limit);
        }
 
        String ban_range = entity.getBan_range();
        if (ban_range != null) {
            stmt.bindString(27, ban_range);
        }
 
        String djzh = entity.getDjzh();
        if (djzh != null) {
            stmt.bindString(28, djzh);
        }
 
        String goods_type = entity.getGoods_type();
        if (goods_type != null) {
            stmt.bindString(29, goods_type);
        }
 
        String dx = entity.getDx();
        if (dx != null) {
            stmt.bindString(30, dx);
        }
 
        String jx = entity.getJx();
        if (jx != null) {
            stmt.bindString(31, jx);
        }
 
        String zhl = entity.getZhl();
        if (zhl != null) {
            stmt.bindString(32, zhl);
        }
 
        String scqy = entity.getScqy();
        if (scqy != null) {
            stmt.bindString(33, scqy);
        }
 
        String constituent = entity.getConstituent();
        if (constituent != null) {
            stmt.bindString(34, constituent);
        }
 
        // Last bind. A new column must be added here and in the other overload, as well as in
        // createTable, Properties and both readEntity methods.
        String licence_code = entity.getLicence_code();
        if (licence_code != null) {
            stmt.bindString(35, licence_code);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key sits at offset + 0;
        // with offset 0 that is column 0. The isNull check yields null for a NULL _id instead of
        // the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GoodsDetailModel readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through GoodsDetailModel's all-arguments constructor, whose
        // parameters must follow Properties order. Column offset + n supplies ordinal n: with
        // offset 3, sku_id comes from column 4 and licence_code from column 37. Each NULL column
        // becomes a null field.
        GoodsDetailModel entity = new GoodsDetailModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sku_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // goods_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // wholesale_price
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sku_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sku_barcode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // goods_price
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cost_price
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // is_enable
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // is_putaway
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cat_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // valuation_type
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // member_price
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // member_rebate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // phonetic_alphabet
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // goods_images
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // goods_number
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ratio
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // unit_name
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // main_name
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // sub_name
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // tmp_sku_id
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // semen_url
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // is_forbid
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // recall_status
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // is_limit
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // ban_range
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // djzh
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // goods_type
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // dx
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // jx
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // zhl
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // scqy
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // constituent
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34) // licence_code
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GoodsDetailModel entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, the id included, using the
        // same offset arithmetic as the constructor-based readEntity; the two must stay in step. A
        // field whose column is NULL is set to null rather than left as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSku_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoods_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWholesale_price(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSku_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSku_barcode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGoods_price(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCost_price(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIs_enable(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIs_putaway(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCat_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setValuation_type(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMember_price(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMember_rebate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPhonetic_alphabet(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGoods_images(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setGoods_number(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRatio(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUnit_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMain_name(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSub_name(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTmp_sku_id(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSemen_url(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIs_forbid(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRecall_status(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIs_limit(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setBan_range(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDjzh(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setGoods_type(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setDx(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setJx(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setZhl(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setScqy(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setConstituent(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // Only each setter's column index matters for correctness, not the order in which the
        // setters run.
        entity.setLicence_code(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GoodsDetailModel entity, long rowId) {
        // Called with the row id SQLite reports after an insert. Storing it is how an entity
        // inserted with a null id learns the key AUTOINCREMENT chose: a first insert into a new
        // table gives rowId 1 and sets id to 1. If an id was bound, rowId equals it, because _id
        // is the INTEGER PRIMARY KEY, so the set leaves it unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GoodsDetailModel entity) {
        // Returns null both for a null entity and for an entity without an id, so the result alone
        // does not tell these two cases apart.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GoodsDetailModel entity) {
        // True once an id is present, whether set by the caller, read from a row or written back
        // after an insert. A new entity whose id is still null gives false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that this DAO may change GoodsDetailModel objects in place, as
        // updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }
    
}
