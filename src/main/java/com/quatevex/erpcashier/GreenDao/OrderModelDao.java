/*
 * Maps OrderModel entities to and from the ORDER_MODEL SQLite table for greenDAO, which calls
 * these overrides when it inserts, updates, loads or refreshes rows. The Properties ordinals fix
 * one column order that createTable, both bindValues overloads and both readEntity methods follow:
 * ordinal n is column n in the CREATE statement, cursor slot offset+n when reading, and statement
 * parameter n+1 when writing. Primitive fields map to NOT NULL columns and are always written,
 * while String fields map to nullable TEXT columns and are skipped when null. After an insert,
 * updateKeyAfterInsert copies the SQLite row id back into the entity, and attachEntity hands it
 * the session kept by the two-argument constructor.
 */
package com.quatevex.erpcashier.GreenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quatevex.erpcashier.Model.OrderModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_MODEL".
*/
public class OrderModelDao extends AbstractDao<OrderModel, Long> {

    /**
     * Same name that the CREATE and DROP statements quote literally, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "ORDER_MODEL";

    /**
     * Properties of entity OrderModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key and maps to the "_id" column; its Long type lets an
         * unsaved entity have no key. The ordinals must stay contiguous and in CREATE TABLE order,
         * because the bind and read methods use hard-coded indices derived from them.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Shop_id = new Property(1, int.class, "shop_id", false, "shop_id");
        public final static Property Cashier_id = new Property(2, int.class, "cashier_id", false, "cashier_id");
        public final static Property Pay_code = new Property(3, String.class, "pay_code", false, "pay_code");
        public final static Property Bank_order = new Property(4, String.class, "bank_order", false, "bank_order");
        /**
         * Java double fields such as this one map to REAL NOT NULL columns and are read back with
         * getDouble without an isNull check.
         */
        public final static Property Order_amount = new Property(5, double.class, "order_amount", false, "order_amount");
        public final static Property Order_platform_sn = new Property(6, String.class, "order_platform_sn", false, "order_platform_sn");
        public final static Property Customer_id = new Property(7, String.class, "customer_id", false, "customer_id");
        /**
         * A long field kept in an INTEGER NOT NULL column; bound with bindLong at parameter 9 and
         * read from offset+8.
         */
        public final static Property Cash_time = new Property(8, long.class, "cash_time", false, "cash_time");
        public final static Property Balance_status = new Property(9, int.class, "balance_status", false, "balance_status");
        public final static Property Tmp_change = new Property(10, double.class, "tmp_change", false, "tmp_change");
        public final static Property Balance = new Property(11, int.class, "balance", false, "balance");
        public final static Property Abstain = new Property(12, String.class, "abstain", false, "abstain");
        public final static Property Pay_number = new Property(13, String.class, "pay_number", false, "pay_number");
        public final static Property Arrears = new Property(14, double.class, "arrears", false, "arrears");
        public final static Property Proceeds_sale = new Property(15, double.class, "proceeds_sale", false, "proceeds_sale");
        /**
         * From this ordinal through 26 every property is a String held in a nullable TEXT column,
         * so a null value is written and read back as SQL NULL.
         */
        public final static Property Is_back_goods = new Property(16, String.class, "is_back_goods", false, "is_back_goods");
        public final static Property Member_name = new Property(17, String.class, "member_name", false, "member_name");
        public final static Property Member_mobile = new Property(18, String.class, "member_mobile", false, "member_mobile");
        public final static Property Member_idcard = new Property(19, String.class, "member_idcard", false, "member_idcard");
        public final static Property Member_balance = new Property(20, String.class, "member_balance", false, "member_balance");
        public final static Property Give_change = new Property(21, String.class, "give_change", false, "give_change");
        public final static Property Point_amount = new Property(22, String.class, "point_amount", false, "point_amount");
        public final static Property Pay_point = new Property(23, String.class, "pay_point", false, "pay_point");
        public final static Property Is_have_pint = new Property(24, String.class, "is_have_pint", false, "is_have_pint");
        public final static Property Remark = new Property(25, String.class, "remark", false, "remark");
        public final static Property Surplus_point = new Property(26, String.class, "surplus_point", false, "surplus_point");
    }

    /**
     * Set only by the two-argument constructor; attachEntity passes it to each entity this DAO
     * attaches, and with the one-argument constructor it stays null.
     */
    private DaoSession daoSession;


    public OrderModelDao(DaoConfig config) {
        super(config);
    }
    
    public OrderModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept as a separate reference, besides the copy given to the base class, because
        // attachEntity needs it.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true yields CREATE TABLE IF NOT EXISTS "ORDER_MODEL" (...), which
        // does nothing when the table already exists instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite never reuse the id of a deleted row; primitive fields
        // get NOT NULL and String fields stay nullable, matching the null checks in bindValues and
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"shop_id\" INTEGER NOT NULL ," + // 1: shop_id
                "\"cashier_id\" INTEGER NOT NULL ," + // 2: cashier_id
                "\"pay_code\" TEXT," + // 3: pay_code
                "\"bank_order\" TEXT," + // 4: bank_order
                "\"order_amount\" REAL NOT NULL ," + // 5: order_amount
                "\"order_platform_sn\" TEXT," + // 6: order_platform_sn
                "\"customer_id\" TEXT," + // 7: customer_id
                "\"cash_time\" INTEGER NOT NULL ," + // 8: cash_time
                "\"balance_status\" INTEGER NOT NULL ," + // 9: balance_status
                "\"tmp_change\" REAL NOT NULL ," + // 10: tmp_change
                "\"balance\" INTEGER NOT NULL ," + // 11: balance
                "\"abstain\" TEXT," + // 12: abstain
                "\"pay_number\" TEXT," + // 13: pay_number
                "\"arrears\" REAL NOT NULL ," + // 14: arrears
                "\"proceeds_sale\" REAL NOT NULL ," + // 15: proceeds_sale
                "\"is_back_goods\" TEXT," + // 16: is_back_goods
                "\"member_name\" TEXT," + // 17: member_name
                "\"member_mobile\" TEXT," + // 18: member_mobile
                "\"member_idcard\" TEXT," + // 19: member_idcard
                "\"member_balance\" TEXT," + // 20: member_balance
                "\"give_change\" TEXT," + // 21: give_change
                "\"point_amount\" TEXT," + // 22: point_amount
                "\"pay_point\" TEXT," + // 23: pay_point
                "\"is_have_pint\" TEXT," + // 24: is_have_pint
                "\"remark\" TEXT," + // 25: remark
                "\"surplus_point\" TEXT);"); // 26: surplus_point
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is absent; with true it does
        // nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Writes an entity into an insert or update statement through greenDAO's DatabaseStatement
     * wrapper; parameters are 1-based, so ordinal n goes to parameter n+1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderModel entity) {
        // The same statement can be bound for several entities, so bindings are cleared first; any
        // parameter skipped below is then NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the insert supplies NULL for _id and SQLite assigns a new
        // row id, which updateKeyAfterInsert later copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive int fields are bound unconditionally with bindLong, widening to long, since
        // they can never be null.
        stmt.bindLong(2, entity.getShop_id());
        stmt.bindLong(3, entity.getCashier_id());
 
        // Each String field is bound only when non-null; for example a null pay_code leaves
        // parameter 4 cleared, so the row stores NULL there.
        String pay_code = entity.getPay_code();
        if (pay_code != null) {
            stmt.bindString(4, pay_code);
        }
 
        String bank_order = entity.getBank_order();
        if (bank_order != null) {
            stmt.bindString(5, bank_order);
        }
        stmt.bindDouble(6, entity.getOrder_amount());
 
        String order_platform_sn = entity.getOrder_platform_sn();
        if (order_platform_sn != null) {
            stmt.bindString(7, order_platform_sn);
        }
 
        String customer_id = entity.getCustomer_id();
        if (customer_id != null) {
            stmt.bindString(8, customer_id);
        }
        // cash_time, ordinal 8, goes to parameter 9; balance_status, tmp_change and balance follow
        // at 10 to 12, all primitives and so always bound.
        stmt.bindLong(9, entity.getCash_time());
        stmt.bindLong(10, entity.getBalance_status());
        stmt.bindDouble(11, entity.getTmp_change());
        stmt.bindLong(12, entity.getBalance());
 
        String abstain = entity.getAbstain();
        if (abstain != null) {
            stmt.bindString(13, abstain);
        }
 
        String pay_number = entity.getPay_number();
        if (pay_number != null) {
            stmt.bindString(14, pay_number);
        }
        // arrears and proceeds_sale, ordinals 14 and 15, are doubles bound at parameters 15 and 16
        // with no null check.
        stmt.bindDouble(15, entity.getArrears());
        stmt.bindDouble(16, entity.getProceeds_sale());
 
        // is_back_goods starts the run of eleven String fields at parameters 17 to 27, each
        // skipped when null.
        String is_back_goods = entity.getIs_back_goods();
        if (is_back_goods != null) {
            stmt.bindString(17, is_back_goods);
        }
 
        String member_name = entity.getMember_name();
        if (member_name != null) {
            stmt.bindString(18, member_name);
        }
 
        String member_mobile = entity.getMember_mobile();
        if (member_mobile != null) {
            stmt.bindString(19, member_mobile);
        }
 
        String member_idcard = entity.getMember_idcard();
        if (member_idcard != null) {
            stmt.bindString(20, member_idcard);
        }
 
        String member_balance = entity.getMember_balance();
        if (member_balance != null) {
            stmt.bindString(21, member_balance);
        }
 
        String give_change = entity.getGive_change();
        if (give_change != null) {
            stmt.bindString(22, give_change);
        }
 
        String point_amount = entity.getPoint_amount();
        if (point_amount != null) {
            stmt.bindString(23, point_amount);
        }
 
        String pay_point = entity.getPay_point();
        if (pay_point != null) {
            stmt.bindString(24, pay_point);
        }
 
        String is_have_pint = entity.getIs_have_pint();
        if (is_have_pint != null) {
            stmt.bindString(25, is_have_pint);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(26, remark);
        }
 
        String surplus_point = entity.getSurplus_point();
        if (surplus_point != null) {
            // surplus_point, the last ordinal 26, is parameter 27, matching the 27 columns of the
            // table.
            stmt.bindString(27, surplus_point);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; both must
     * keep identical indices and null checks, or rows written through one path would differ from
     * rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderModel entity) {
        // Cleared for the same reason as in the other overload, so String fields skipped as null
        // become NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getShop_id());
        stmt.bindLong(3, entity.getCashier_id());
 
        String pay_code = entity.getPay_code();
        if (pay_code != null) {
            stmt.bindString(4, pay_code);
        }
 
        String bank_order = entity.getBank_order();
        if (bank_order != null) {
            stmt.bindString(5, bank_order);
        }
        stmt.bindDouble(6, entity.getOrder_amount());
 
        String order_platform_sn = entity.getOrder_platform_sn();
        if (order_platform_sn != null) {
            stmt.bindString(7, order_platform_sn);
        }
 
        String customer_id = entity.getCustomer_id();
        if (customer_id != null) {
            stmt.bindString(8, customer_id);
        }
        stmt.bindLong(9, entity.getCash_time());
        stmt.bindLong(10, entity.getBalance_status());
        stmt.bindDouble(11, entity.getTmp_change());
        stmt.bindLong(12, entity.getBalance());
 
        String abstain = entity.getAbstain();
        if (abstain != null) {
            stmt.bindString(13, abstain);
        }
 
        String pay_number = entity.getPay_number();
        if (pay_number != null) {
            stmt.bindString(14, pay_number);
        }
        stmt.bindDouble(15, entity.getArrears());
        stmt.bindDouble(16, entity.getProceeds_sale());
 
        String is_back_goods = entity.getIs_back_goods();
        if (is_back_goods != null) {
            stmt.bindString(17, is_back_goods);
        }
 
        String member_name = entity.getMember_name();
        if (member_name != null) {
            stmt.bindString(18, member_name);
        }
 
        String member_mobile = entity.getMember_mobile();
        if (member_mobile != null) {
            stmt.bindString(19, member_mobile);
        }
 
        String member_idcard = entity.getMember_idcard();
        if (member_idcard != null) {
            stmt.bindString(20, member_idcard);
        }
 
        String member_balance = entity.getMember_balance();
        if (member_balance != null) {
            stmt.bindString(21, member_balance);
        }
 
        String give_change = entity.getGive_change();
        if (give_change != null) {
            stmt.bindString(22, give_change);
        }
 
        String point_amount = entity.getPoint_amount();
        if (point_amount != null) {
            stmt.bindString(23, point_amount);
        }
 
        String pay_point = entity.getPay_point();
        if (pay_point != null) {
            stmt.bindString(24, pay_point);
        }
 
        String is_have_pint = entity.getIs_have_pint();
        if (is_have_pint != null) {
            stmt.bindString(25, is_have_pint);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(26, remark);
        }
 
        String surplus_point = entity.getSurplus_point();
        if (surplus_point != null) {
            stmt.bindString(27, surplus_point);
        }
    }

    /**
     * Lets the base class attach the entity first, then stores this DAO's session in it through
     * __setDaoSession.
     */
    @Override
    protected final void attachEntity(OrderModel entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads the primary key from the first of the entity's columns at offset, checking isNull
     * first so a NULL _id gives null rather than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new OrderModel from 27 consecutive cursor columns starting at offset, passed to the
     * constructor in ordinal order; with offset 3, for example, the id comes from column 3 and
     * remark from column 28. Nullable TEXT columns are checked with isNull, while NOT NULL numeric
     * columns are read directly.
     */
    @Override
    public OrderModel readEntity(Cursor cursor, int offset) {
        OrderModel entity = new OrderModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // shop_id
            cursor.getInt(offset + 2), // cashier_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pay_code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bank_order
            cursor.getDouble(offset + 5), // order_amount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // order_platform_sn
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // customer_id
            cursor.getLong(offset + 8), // cash_time
            cursor.getInt(offset + 9), // balance_status
            cursor.getDouble(offset + 10), // tmp_change
            cursor.getInt(offset + 11), // balance
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // abstain
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pay_number
            cursor.getDouble(offset + 14), // arrears
            cursor.getDouble(offset + 15), // proceeds_sale
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // is_back_goods
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // member_name
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // member_mobile
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // member_idcard
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // member_balance
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // give_change
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // point_amount
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // pay_point
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // is_have_pint
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // remark
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // surplus_point
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place from the same column layout, overwriting every field
     * including the id, so the cursor must list columns in ordinal order starting at offset.
     */
    @Override
    public void readEntity(Cursor cursor, OrderModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShop_id(cursor.getInt(offset + 1));
        entity.setCashier_id(cursor.getInt(offset + 2));
        entity.setPay_code(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBank_order(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrder_amount(cursor.getDouble(offset + 5));
        entity.setOrder_platform_sn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCustomer_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCash_time(cursor.getLong(offset + 8));
        entity.setBalance_status(cursor.getInt(offset + 9));
        entity.setTmp_change(cursor.getDouble(offset + 10));
        entity.setBalance(cursor.getInt(offset + 11));
        entity.setAbstain(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPay_number(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setArrears(cursor.getDouble(offset + 14));
        entity.setProceeds_sale(cursor.getDouble(offset + 15));
        entity.setIs_back_goods(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMember_name(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMember_mobile(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMember_idcard(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMember_balance(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGive_change(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPoint_amount(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPay_point(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIs_have_pint(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRemark(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSurplus_point(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /**
     * Receives the row id SQLite assigned on insert, stores it as the entity's id and returns it
     * as the key, so an entity inserted with a null id now carries the generated value.
     */
    @Override
    protected final Long updateKeyAfterInsert(OrderModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(OrderModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so it expects a non-null entity; it is
     * true only once an id is set, for example after an insert.
     */
    @Override
    public boolean hasKey(OrderModel entity) {
        return entity.getId() != null;
    }

    /**
     * Reports OrderModel as updateable; updateKeyAfterInsert and the three-argument readEntity
     * both set fields on existing instances.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
