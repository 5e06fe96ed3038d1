package com.quatevex.erpcashier.Model;

import com.quatevex.erpcashier.GreenDao.DaoSession;
import com.quatevex.erpcashier.GreenDao.GoodsModelDao;
import com.quatevex.erpcashier.GreenDao.GoodsScanModelDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.OrderBy;
import org.greenrobot.greendao.annotation.ToMany;

/**
 *======================
 * 详情：商品数据模型
 *======================
 */
@Entity
public class GoodsModel {

    @Id
    private Long id;

    //商品的编码信息
    public List<List<String>> goodscode;


    //原始价格
    private String original_price;
    //称重类型
    private String valuation_type;
    //会员扣率
    private String member_rebate;
    //会员价格
    private String member_price;
    //是否计次商品
    private String is_times_card;
    //商品id
    private String sku_id;
    //商品名称
    private String sku_name;
    //商品销售金额
    private String sale_money;
    //买单数量
    private String buy_number;
    //商品图片
    private String goods_images;
    //商品折扣率
    private String goods_discount_rate;
    //实际支付
    private String real_pay;
    //是否无条码商品
    private String is_no_barcode;
    //系数
    private String ratio;
    //单位
    private String unit_name;

    //自定义Id
    private Long customId;
    //是否退货商品
    private String is_back_goods;

    //商品扫码数量
    private int number;

    //商品成本价
    private String cost_price;

    //商品分类
    private String cat_id;

    //商品类型
    private String goods_type;

    //商品条码
    private String sku_barcode;

    //一码多商详细记录
    @ToMany(referencedJoinProperty = "goods_scan_trace_code")
    @OrderBy("goods_scan_trace_code")
    private List<GoodsScanModel> mModels;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 212148399)
    private transient GoodsModelDao myDao;

    @Generated(hash = 354686828)
    public GoodsModel(Long id, String original_price, String valuation_type, String member_rebate,
            String member_price, String is_times_card, String sku_id, String sku_name, String sale_money,
            String buy_number, String goods_images, String goods_discount_rate, String real_pay,
            String is_no_barcode, String ratio, String unit_name, Long customId, String is_back_goods, int number,
            String cost_price, String cat_id, String goods_type, String sku_barcode, String goodsCode) {
        this.id = id;
        this.original_price = original_price;
        this.valuation_type = valuation_type;
        this.member_rebate = member_rebate;
        this.member_price = member_price;
        this.is_times_card = is_times_card;
        this.sku_id = sku_id;
        this.sku_name = sku_name;
        this.sale_money = sale_money;
        this.buy_number = buy_number;
        this.goods_images = goods_images;
        this.goods_discount_rate = goods_discount_rate;
        this.real_pay = real_pay;
        this.is_no_barcode = is_no_barcode;
        this.ratio = ratio;
        this.unit_name = unit_name;
        this.customId = customId;
        this.is_back_goods = is_back_goods;
        this.number = number;
        this.cost_price = cost_price;
        this.cat_id = cat_id;
        this.goods_type = goods_type;
        this.sku_barcode = sku_barcode;
        this.goodsCode = goodsCode;
    }

    @Generated(hash = 466626023)
    public GoodsModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOriginal_price() {
        return this.original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getValuation_type() {
        return this.valuation_type;
    }

    public void setValuation_type(String valuation_type) {
        this.valuation_type = valuation_type;
    }

    public String getMember_rebate() {
        return this.member_rebate;
    }

    public void setMember_rebate(String member_rebate) {
        this.member_rebate = member_rebate;
    }

    public String getMember_price() {
        return this.member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getIs_times_card() {
        return this.is_times_card;
    }

    public void setIs_times_card(String is_times_card) {
        this.is_times_card = is_times_card;
    }

    public String getSku_id() {
        return this.sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getSku_name() {
        return this.sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getSale_money() {
        return this.sale_money;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
    }

    public String getBuy_number() {
        return this.buy_number;
    }

    public void setBuy_number(String buy_number) {
        this.buy_number = buy_number;
    }

    public String getGoods_images() {
        return this.goods_images;
    }

    public void setGoods_images(String goods_images) {
        this.goods_images = goods_images;
    }

    public String getGoods_discount_rate() {
        return this.goods_discount_rate;
    }

    public void setGoods_discount_rate(String goods_discount_rate) {
        this.goods_discount_rate = goods_discount_rate;
    }

    public String getReal_pay() {
        return this.real_pay;
    }

    public void setReal_pay(String real_pay) {
        this.real_pay = real_pay;
    }

    public String getIs_no_barcode() {
        return this.is_no_barcode;
    }

    public void setIs_no_barcode(String is_no_barcode) {
        this.is_no_barcode = is_no_barcode;
    }

    public String getRatio() {
        return this.ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getUnit_name() {
        return this.unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public Long getCustomId() {
        return this.customId;
    }

    public void setCustomId(Long customId) {
        this.customId = customId;
    }

    public String getIs_back_goods() {
        return this.is_back_goods;
    }

    public void setIs_back_goods(String is_back_goods) {
        this.is_back_goods = is_back_goods;
    }

    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getCost_price() {
        return this.cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getCat_id() {
        return this.cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getGoods_type() {
        return this.goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getSku_barcode() {
        return this.sku_barcode;
    }

    public void setSku_barcode(String sku_barcode) {
        this.sku_barcode = sku_barcode;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 741094859)
    public List<GoodsScanModel> getMModels() {
        if (mModels == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            GoodsScanModelDao targetDao = daoSession.getGoodsScanModelDao();
            List<GoodsScanModel> mModelsNew = targetDao._queryGoodsModel_MModels(id);
            synchronized (this) {
                if (mModels == null) {
                    mModels = mModelsNew;
                }
            }
        }
        return mModels;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1197883126)
    public synchronized void resetMModels() {
        mModels = null;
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
    @Generated(hash = 1320603357)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getGoodsModelDao() : null;
    }

    //商品的编码信息
    private String goodsCode;

    public String getGoodsCode() {
        return this.goodsCode;
    }
    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }


    @Override
    public String toString() {
        return "GoodsModel{" +
                "id=" + id +
                ", sku_id='" + sku_id + '\'' +
                ", sku_name='" + sku_name + '\'' +
                ", sku_barcode='" + sku_barcode + '\'' +
                ", goodscode=" + goodscode +
                '}';
    }
}
