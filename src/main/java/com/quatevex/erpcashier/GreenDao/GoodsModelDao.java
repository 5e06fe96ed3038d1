/*
 * Maps GoodsModel entities to and from rows of the GOODS_MODEL SQLite table for greenDAO's
 * AbstractDao. One column order, 24 columns from index 0 to 23 as listed in Properties, is shared
 * by every method. createTable declares the columns in that order, both bindValues overloads bind
 * each field at statement position index + 1, and both readEntity overloads read the cursor at
 * offset + index. Writes go through bindValues, reads through readKey and readEntity, and an
 * insert's generated row id is copied back by updateKeyAfterInsert. The session given to the
 * two-argument constructor is stored and handed to each entity in attachEntity, and
 * _queryOrderModel_Goods lazily builds and caches one query that selects rows by customId.
 */
package com.quatevex.erpcashier.GreenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quatevex.erpcashier.Model.GoodsModel;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "GOODS_MODEL".
 */
public class GoodsModelDao extends AbstractDao<GoodsModel, Long> {

    /**
     * Must equal the quoted table name used in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "GOODS_MODEL";

    /**
     * Properties of entity GoodsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property with the primary-key flag set to true; the Java property "id" maps to
         * the column "_id", and index 0 makes it the first column read by readKey.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Original_price = new Property(1, String.class, "original_price", false, "original_price");
        public final static Property Valuation_type = new Property(2, String.class, "valuation_type", false, "valuation_type");
        public final static Property Member_rebate = new Property(3, String.class, "member_rebate", false, "member_rebate");
        public final static Property Member_price = new Property(4, String.class, "member_price", false, "member_price");
        public final static Property Is_times_card = new Property(5, String.class, "is_times_card", false, "is_times_card");
        public final static Property Sku_id = new Property(6, String.class, "sku_id", false, "sku_id");
        public final static Property Sku_name = new Property(7, String.class, "sku_name", false, "sku_name");
        public final static Property Sale_money = new Property(8, String.class, "sale_money", false, "sale_money");
        public final static Property Buy_number = new Property(9, String.class, "buy_number", false, "buy_number");
        public final static Property Goods_images = new Property(10, String.class, "goods_images", false, "goods_images");
        public final static Property Goods_discount_rate = new Property(11, String.class, "goods_discount_rate", false, "goods_discount_rate");
        public final static Property Real_pay = new Property(12, String.class, "real_pay", false, "real_pay");
        public final static Property Is_no_barcode = new Property(13, String.class, "is_no_barcode", false, "is_no_barcode");
        public final static Property Ratio = new Property(14, String.class, "ratio", false, "ratio");
        public final static Property Unit_name = new Property(15, String.class, "unit_name", false, "unit_name");
        /**
         * The nullable Long column that _queryOrderModel_Goods filters on; it is bound with
         * bindLong at position 17 and read with getLong at offset + 16.
         */
        public final static Property CustomId = new Property(16, Long.class, "customId", false, "customId");
        public final static Property Is_back_goods = new Property(17, String.class, "is_back_goods", false, "is_back_goods");
        /**
         * The one primitive property: int makes the column NOT NULL, so the bind and read code
         * handle it without the null checks used for every other column.
         */
        public final static Property Number = new Property(18, int.class, "number", false, "number");
        public final static Property Cost_price = new Property(19, String.class, "cost_price", false, "cost_price");
        public final static Property Cat_id = new Property(20, String.class, "cat_id", false, "cat_id");
        public final static Property Goods_type = new Property(21, String.class, "goods_type", false, "goods_type");
        public final static Property Sku_barcode = new Property(22, String.class, "sku_barcode", false, "sku_barcode");
        public final static Property GoodsCode = new Property(23, String.class, "goodsCode", false, "goodsCode");
    }

    /**
     * A shared cached query, null until the first call to _queryOrderModel_Goods builds it while
     * holding the lock on this DAO; it is never rebuilt afterwards.
     */
    private Query<GoodsModel> orderModel_GoodsQuery;
    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;


    public GoodsModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session because attachEntity needs it after the base
     * constructor has run.
     */
    public GoodsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "GOODS_MODEL"
        // (...), so calling it on a database that already has the table is a no-op instead of an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // The column order here must match the Properties indexes. Because _id is INTEGER PRIMARY
        // KEY AUTOINCREMENT, an insert that leaves _id NULL gets a new, increasing id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"original_price\" TEXT," + // 1: original_price
                "\"valuation_type\" TEXT," + // 2: valuation_type
                "\"member_rebate\" TEXT," + // 3: member_rebate
                "\"member_price\" TEXT," + // 4: member_price
                "\"is_times_card\" TEXT," + // 5: is_times_card
                "\"sku_id\" TEXT," + // 6: sku_id
                "\"sku_name\" TEXT," + // 7: sku_name
                "\"sale_money\" TEXT," + // 8: sale_money
                "\"buy_number\" TEXT," + // 9: buy_number
                "\"goods_images\" TEXT," + // 10: goods_images
                "\"goods_discount_rate\" TEXT," + // 11: goods_discount_rate
                "\"real_pay\" TEXT," + // 12: real_pay
                "\"is_no_barcode\" TEXT," + // 13: is_no_barcode
                "\"ratio\" TEXT," + // 14: ratio
                "\"unit_name\" TEXT," + // 15: unit_name
                "\"customId\" INTEGER," + // 16: customId
                "\"is_back_goods\" TEXT," + // 17: is_back_goods
                "\"number\" INTEGER NOT NULL ," + // 18: number
                "\"cost_price\" TEXT," + // 19: cost_price
                "\"cat_id\" TEXT," + // 20: cat_id
                "\"goods_type\" TEXT," + // 21: goods_type
                "\"sku_barcode\" TEXT," + // 22: sku_barcode
                "\"goodsCode\" TEXT);"); // 23: goodsCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "GOODS_MODEL", which does not
        // fail when the table is missing; ifExists false yields DROP TABLE "GOODS_MODEL".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsModel entity) {
        // The statement may still carry values from an earlier entity. Clearing first means any
        // field skipped below because it is null is bound as SQL NULL rather than as a stale
        // value.
        stmt.clearBindings();
 
        // A null id leaves position 1 unbound, so it is NULL and the AUTOINCREMENT key is assigned
        // on insert.
        Long id = entity.getId();
        if (id != null) {
            // Statement positions are 1-based while Properties indexes are 0-based, so each field
            // goes to index + 1. For example, original_price at index 1 is bound at position 2.
            stmt.bindLong(1, id);
        }
 
        String original_price = entity.getOriginal_price();
        if (original_price != null) {
            stmt.bindString(2, original_price);
        }
 
        String valuation_type = entity.getValuation_type();
        if (valuation_type != null) {
            stmt.bindString(3, valuation_type);
        }
 
        String member_rebate = entity.getMember_rebate();
        if (member_rebate != null) {
            stmt.bindString(4, member_rebate);
        }
 
        String member_price = entity.getMember_price();
        if (member_price != null) {
            stmt.bindString(5, member_price);
        }
 
        String is_times_card = entity.getIs_times_card();
        if (is_times_card != null) {
            stmt.bindString(6, is_times_card);
        }
 
        String sku_id = entity.getSku_id();
        if (sku_id != null) {
            stmt.bindString(7, sku_id);
        }
 
        String sku_name = entity.getSku_name();
        if (sku_name != null) {
            stmt.bindString(8, sku_name);
        }
 
        String sale_money = entity.getSale_money();
        if (sale_money != null) {
            stmt.bindString(9, sale_money);
        }
 
        String buy_number = entity.getBuy_number();
        if (buy_number != null) {
            stmt.bindString(10, buy_number);
        }
 
        String goods_images = entity.getGoods_images();
        if (goods_images != null) {
            stmt.bindString(11, goods_images);
        }
 
        String goods_discount_rate = entity.getGoods_discount_rate();
        if (goods_discount_rate != null) {
            stmt.bindString(12, goods_discount_rate);
        }
 
        String real_pay = entity.getReal_pay();
        if (real_pay != null) {
            stmt.bindString(13, real_pay);
        }
 
        String is_no_barcode = entity.getIs_no_barcode();
        if (is_no_barcode != null) {
            stmt.bindString(14, is_no_barcode);
        }
 
        String ratio = entity.getRatio();
        if (ratio != null) {
            stmt.bindString(15, ratio);
        }
 
        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(16, unit_name);
        }
 
        // customId is a Long, so it is bound with bindLong rather than bindString, like id.
        Long customId = entity.getCustomId();
        if (customId != null) {
            stmt.bindLong(17, customId);
        }
 
        String is_back_goods = entity.getIs_back_goods();
        if (is_back_goods != null) {
            stmt.bindString(18, is_back_goods);
        }
        // number is a primitive int with no null case, so it is always bound, at position 19 for
        // index 18; this keeps the NOT NULL column satisfied.
        stmt.bindLong(19, entity.getNumber());
 
        String cost_price = entity.getCost_price();
        if (cost_price != null) {
            stmt.bindString(20, cost_price);
        }
 
        String cat_id = entity.getCat_id();
        if (cat_id != null) {
            stmt.bindString(21, cat_id);
        }
 
        String goods_type = entity.getGoods_type();
        if (goods_type != null) {
            stmt.bindString(22, goods_type);
        }
 
        String sku_barcode = entity.getSku_barcode();
        if (sku_barcode != null) {
            stmt.bindString(23, sku_barcode);
        }
 
        String goodsCode = entity.getGoodsCode();
        if (goodsCode != null) {
            // goodsCode, at index 23, is the last column, so 24 is the highest position. A new
            // column would need position 25 here and in the SQLiteStatement overload.
            stmt.bindString(24, goodsCode);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsModel entity) {
        // Same positions and null handling as the DatabaseStatement overload. The two must be
        // changed together, or rows written through one statement type would differ from those
        // written through the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String original_price = entity.getOriginal_price();
        if (original_price != null) {
            stmt.bindString(2, original_price);
        }
 
        String valuation_type = entity.getValuation_type();
        if (valuation_type != null) {
            stmt.bindString(3, valuation_type);
        }
 
        String member_rebate = entity.getMember_rebate();
        if (member_rebate != null) {
            stmt.bindString(4, member_rebate);
        }
 
        String member_price = entity.getMember_price();
        if (member_price != null) {
            stmt.bindString(5, member_price);
        }
 
        String is_times_card = entity.getIs_times_card();
        if (is_times_card != null) {
            stmt.bindString(6, is_times_card);
        }
 
        String sku_id = entity.getSku_id();
        if (sku_id != null) {
            stmt.bindString(7, sku_id);
        }
 
        String sku_name = entity.getSku_name();
        if (sku_name != null) {
            stmt.bindString(8, sku_name);
        }
 
        String sale_money = entity.getSale_money();
        if (sale_money != null) {
            stmt.bindString(9, sale_money);
        }
 
        String buy_number = entity.getBuy_number();
        if (buy_number != null) {
            stmt.bindString(10, buy_number);
        }
 
        String goods_images = entity.getGoods_images();
        if (goods_images != null) {
            stmt.bindString(11, goods_images);
        }
 
        String goods_discount_rate = entity.getGoods_discount_rate();
        if (goods_discount_rate != null) {
            stmt.bindString(12, goods_discount_rate);
        }
 
        String real_pay = entity.getReal_pay();
        if (real_pay != null) {
            stmt.bindString(13, real_pay);
        }
 
        String is_no_barcode = entity.getIs_no_barcode();
        if (is_no_barcode != null) {
            stmt.bindString(14, is_no_barcode);
        }
 
        String ratio = entity.getRatio();
        if (ratio != null) {
            stmt.bindString(15, ratio);
        }
 
        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(16, unit_name);
        }
 
        Long customId = entity.getCustomId();
        if (customId != null) {
            stmt.bindLong(17, customId);
        }
 
        String is_back_goods = entity.getIs_back_goods();
        if (is_back_goods != null) {
            stmt.bindString(18, is_back_goods);
        }
        stmt.bindLong(19, entity.getNumber());
 
        String cost_price = entity.getCost_price();
        if (cost_price != null) {
            stmt.bindString(20, cost_price);
        }
 
        String cat_id = entity.getCat_id();
        if (cat_id != null) {
            stmt.bindString(21, cat_id);
        }
 
        String goods_type = entity.getGoods_type();
        if (goods_type != null) {
            stmt.bindString(22, goods_type);
        }
 
        String sku_barcode = entity.getSku_barcode();
        if (sku_barcode != null) {
            stmt.bindString(23, sku_barcode);
        }
 
        String goodsCode = entity.getGoodsCode();
        if (goodsCode != null) {
            stmt.bindString(24, goodsCode);
        }
    }

    @Override
    protected final void attachEntity(GoodsModel entity) {
        // The base class registers the entity first; then the stored session is handed to it,
        // which is null if the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key is at offset +
        // 0. A NULL _id reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GoodsModel readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the Properties order, so GoodsModel's constructor
        // parameters must keep that same order and types. number is read with getInt and no null
        // check, which relies on the NOT NULL column.
        GoodsModel entity = new GoodsModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // original_price
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // valuation_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // member_rebate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // member_price
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // is_times_card
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sku_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sku_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sale_money
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // buy_number
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // goods_images
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // goods_discount_rate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // real_pay
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // is_no_barcode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ratio
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // unit_name
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // customId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // is_back_goods
            cursor.getInt(offset + 18), // number
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // cost_price
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // cat_id
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // goods_type
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // sku_barcode
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // goodsCode
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GoodsModel entity, int offset) {
        // Refreshes an existing instance in place. Every setter is called, so a NULL column
        // overwrites any previous value in the entity with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOriginal_price(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValuation_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMember_rebate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMember_price(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIs_times_card(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSku_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSku_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSale_money(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBuy_number(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGoods_images(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGoods_discount_rate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReal_pay(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIs_no_barcode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRatio(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUnit_name(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCustomId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setIs_back_goods(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // As in the constructor-based overload, number is read without an isNull check because the
        // column cannot hold NULL.
        entity.setNumber(cursor.getInt(offset + 18));
        entity.setCost_price(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCat_id(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGoods_type(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSku_barcode(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setGoodsCode(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GoodsModel entity, long rowId) {
        // rowId is the SQLite rowid of the inserted row, which _id aliases as an INTEGER PRIMARY
        // KEY. For example, inserting an entity with a null id that receives rowId 7 sets id to 7
        // and returns 7 as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GoodsModel entity) {
        // A null entity yields a null key here, but hasKey below calls entity.getId() directly, so
        // it needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GoodsModel entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports the entity as updateable, which matches the setter-based readEntity overload and
        // updateKeyAfterInsert above, since both write into an existing instance.
        return true;
    }

    /** Internal query to resolve the to-many relationship of OrderModel. */
    public List<GoodsModel> _queryOrderModel_Goods(Long customId) {
        // The lock on this DAO ensures only one thread builds and assigns the shared query; the
        // builder work inside runs at most once.
        synchronized (this) {
            if (orderModel_GoodsQuery == null) {
                QueryBuilder<GoodsModel> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0 in the compiled WHERE "customId" = ?
                // clause; the real value is set per call below.
                queryBuilder.where(Properties.CustomId.eq(null));
                orderModel_GoodsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance of the cached query. Setting
        // parameter 0 on it therefore does not change the value another thread is using at the
        // same time.
        Query<GoodsModel> query = orderModel_GoodsQuery.forCurrentThread();
        query.setParameter(0, customId);
        // Runs the query and loads every matching row into a list, which is empty when no row has
        // that customId.
        return query.list();
    }

}
