package com.quatevex.erpcashier.Model;

import com.quatevex.erpcashier.GreenDao.DaoSession;
import com.quatevex.erpcashier.GreenDao.GoodsModelDao;
import com.quatevex.erpcashier.GreenDao.OrderModelDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class OrderModel {

    public OrderModel(Long id, int shop_id, int cashier_id, String pay_code, String bank_order, double order_amount, String order_platform_sn, String customer_id, long cash_time, int balance_status, double tmp_change, int balance, String abstain, String pay_number, double arrears, double proceeds_sale, String is_back_goods, String member_name, String member_mobile, String member_idcard, String member_balance, String give_change, String point_amount, String pay_point, String is_have_pint, String remark, String surplus_point) {
        this.id = id;
        this.shop_id = shop_id;
        this.cashier_id = cashier_id;
        this.pay_code = pay_code;
        this.bank_order = bank_order;
        this.order_amount = order_amount;
        this.order_platform_sn = order_platform_sn;
        this.customer_id = customer_id;
        this.cash_time = cash_time;
        this.balance_status = balance_status;
        this.tmp_change = tmp_change;
        this.balance = balance;
        this.abstain = abstain;
        this.pay_number = pay_number;
        this.arrears = arrears;
        this.proceeds_sale = proceeds_sale;
        this.is_back_goods = is_back_goods;
        this.member_name = member_name;
        this.member_mobile = member_mobile;
        this.member_idcard = member_idcard;
        this.member_balance = member_balance;
        this.give_change = give_change;
        this.point_amount = point_amount;
        this.pay_point = pay_point;
        this.is_have_pint = is_have_pint;
        this.remark = remark;
        this.surplus_point = surplus_point;
    }

    @Id(autoincrement = true)
    private Long id;
    private int shop_id;                //门店ID
    private int cashier_id;             //收银员ID
    private String pay_code;            //付款码
    private String bank_order;          //银联三方订单号
    private double order_amount;        //订单总金额
    private String order_platform_sn;   //平台订单号
    private String customer_id;         //会员ID
    private long cash_time;             //结账时间
    private int balance_status;         //结账方式
    private double tmp_change;          /*微信/支付宝找零*/
    private int balance;                //实际支付金额
    private String abstain;             //弃单

    private String pay_number;          //支付单号
    private double arrears;             //欠款额
    private double proceeds_sale; //代销钱款
    private String is_back_goods; //是否为退货
    private String member_name;
    private String member_mobile;
    private String member_idcard;
    private String member_balance;
    private String give_change; //赠送点数对应的金额
    private String point_amount;
    private String pay_point;
    private String is_have_pint;
    private String remark;
    private String surplus_point;

    public List<GoodsModel> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsModel> goods_list) {
        this.goods_list = goods_list;
    }

    @Transient
    private List<GoodsModel> goods_list;
    @ToMany(referencedJoinProperty = "order_id")
    private List<GoodsModel> goods;
    @Generated(hash = 125642420)
    public OrderModel() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public int getShop_id() {
        return this.shop_id;
    }
    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }
    public int getCashier_id() {
        return this.cashier_id;
    }
    public void setCashier_id(int cashier_id) {
        this.cashier_id = cashier_id;
    }
    public String getPay_code() {
        return this.pay_code;
    }
    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }
    public String getBank_order() {
        return this.bank_order;
    }
    public void setBank_order(String bank_order) {
        this.bank_order = bank_order;
    }
    public double getOrder_amount() {
        return this.order_amount;
    }
    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }
    public String getOrder_platform_sn() {
        return this.order_platform_sn;
    }
    public void setOrder_platform_sn(String order_platform_sn) {
        this.order_platform_sn = order_platform_sn;
    }
    public String getCustomer_id() {
        return this.customer_id;
    }
    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }
    public long getCash_time() {
        return this.cash_time;
    }
    public void setCash_time(long cash_time) {
        this.cash_time = cash_time;
    }
    public int getBalance_status() {
        return this.balance_status;
    }
    public void setBalance_status(int balance_status) {
        this.balance_status = balance_status;
    }
    public double getTmp_change() {
        return this.tmp_change;
    }
    public void setTmp_change(double tmp_change) {
        this.tmp_change = tmp_change;
    }
    public int getBalance() {
        return this.balance;
    }
    public void setBalance(int balance) {
        this.balance = balance;
    }
    public String getAbstain() {
        return this.abstain;
    }
    public void setAbstain(String abstain) {
        this.abstain = abstain;
    }
    public String getPay_number() {
        return this.pay_number;
    }
    public void setPay_number(String pay_number) {
        this.pay_number = pay_number;
    }
    public double getArrears() {
        return this.arrears;
    }
    public void setArrears(double arrears) {
        this.arrears = arrears;
    }
    public double getProceeds_sale() {
        return this.proceeds_sale;
    }
    public void setProceeds_sale(double proceeds_sale) {
        this.proceeds_sale = proceeds_sale;
    }
    public String getIs_back_goods() {
        return this.is_back_goods;
    }
    public void setIs_back_goods(String is_back_goods) {
        this.is_back_goods = is_back_goods;
    }
    public String getMember_name() {
        return this.member_name;
    }
    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }
    public String getMember_mobile() {
        return this.member_mobile;
    }
    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }
    public String getMember_idcard() {
        return this.member_idcard;
    }
    public void setMember_idcard(String member_idcard) {
        this.member_idcard = member_idcard;
    }
    public String getMember_balance() {
        return this.member_balance;
    }
    public void setMember_balance(String member_balance) {
        this.member_balance = member_balance;
    }
    public String getGive_change() {
        return this.give_change;
    }
    public void setGive_change(String give_change) {
        this.give_change = give_change;
    }
    public String getPoint_amount() {
        return this.point_amount;
    }
    public void setPoint_amount(String point_amount) {
        this.point_amount = point_amount;
    }
    public String getPay_point() {
        return this.pay_point;
    }
    public void setPay_point(String pay_point) {
        this.pay_point = pay_point;
    }
    public String getIs_have_pint() {
        return this.is_have_pint;
    }
    public void setIs_have_pint(String is_have_pint) {
        this.is_have_pint = is_have_pint;
    }
    public String getRemark() {
        return this.remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getSurplus_point() {
        return this.surplus_point;
    }
    public void setSurplus_point(String surplus_point) {
        this.surplus_point = surplus_point;
    }


    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 2084666233)
    public List<GoodsModel> getGoods() {
        if (goods == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            GoodsModelDao targetDao = daoSession.getGoodsModelDao();
            List<GoodsModel> goodsNew = targetDao._queryOrderModel_Goods(id);
            synchronized (this) {
                if (goods == null) {
                    goods = goodsNew;
                }
            }
        }
        return goods;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 88487837)
    public synchronized void resetGoods() {
        goods = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1186470974)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOrderModelDao() : null;
    }

    @Generated(hash = 208829048)
    private transient OrderModelDao myDao;

    @Generated(hash = 1798102202)
    private transient DaoSession daoSession;
}
