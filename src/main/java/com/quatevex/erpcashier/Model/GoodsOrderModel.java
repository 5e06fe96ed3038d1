/*
 * Carries one goods line of an order: prices, quantity, discount and payment figures as text,
 * along with combination-product markers and a nested list of code lists. Each member only reads
 * or writes a field, with no checks, conversion or derived values. Every setter accepts null and
 * stores it as given.
 */
package com.quatevex.erpcashier.Model;

import java.util.List;

/**
 * Unlike GoodsGroupListModel.GoodsBean, valuation_type and is_no_barcode are text here, so copying
 * values between the two types needs a conversion.
 */
public class GoodsOrderModel {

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
    //商品销售金额
    private String sale_money;
    //买单数量
    private String buy_number;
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


    //是否为组合商品
    private int is_comb_prod;
    //组合商品id
    private String comb_prod_goods;
    //组合商品标识
    private String comb_prod_info;
    //格式备用
    private String goods_type;

    /**
     * The only int flag in this bean; is_times_card and is_no_barcode are kept as text.
     */
    public int getIs_comb_prod() {
        return is_comb_prod;
    }

    public void setIs_comb_prod(int is_comb_prod) {
        this.is_comb_prod = is_comb_prod;
    }

    /**
     * comb_prod_goods and comb_prod_info pass through unchanged, and nothing here links them to
     * is_comb_prod.
     */
    public String getComb_prod_goods() {
        return comb_prod_goods;
    }

    public void setComb_prod_goods(String comb_prod_goods) {
        this.comb_prod_goods = comb_prod_goods;
    }

    public String getComb_prod_info() {
        return comb_prod_info;
    }

    public void setComb_prod_info(String comb_prod_info) {
        this.comb_prod_info = comb_prod_info;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getValuation_type() {
        return valuation_type;
    }

    public void setValuation_type(String valuation_type) {
        this.valuation_type = valuation_type;
    }

    public String getIs_times_card() {
        return is_times_card;
    }

    public void setIs_times_card(String is_times_card) {
        this.is_times_card = is_times_card;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    /**
     * sale_money, real_pay and the other amounts are plain text; nothing in this bean keeps them
     * consistent with buy_number or the discount rate.
     */
    public String getSale_money() {
        return sale_money;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
    }

    public String getBuy_number() {
        return buy_number;
    }

    public void setBuy_number(String buy_number) {
        this.buy_number = buy_number;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getMember_rebate() {
        return member_rebate;
    }

    public void setMember_rebate(String member_rebate) {
        this.member_rebate = member_rebate;
    }

    public String getGoods_discount_rate() {
        return goods_discount_rate;
    }

    public void setGoods_discount_rate(String goods_discount_rate) {
        this.goods_discount_rate = goods_discount_rate;
    }

    public String getReal_pay() {
        return real_pay;
    }

    public void setReal_pay(String real_pay) {
        this.real_pay = real_pay;
    }

    public String getIs_no_barcode() {
        return is_no_barcode;
    }

    public void setIs_no_barcode(String is_no_barcode) {
        this.is_no_barcode = is_no_barcode;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    //商品的编码信息
    private List<List<String>> goodscode;

    /**
     * Returns the stored list itself, so changes the caller makes to it or to its inner lists
     * alter this bean.
     */
    public List<List<String>> getGoodscode() {
        return goodscode;
    }

    /**
     * Stores the given reference without copying, so the caller and this bean share one list.
     */
    public void setGoodscode(List<List<String>> goodscode) {
        this.goodscode = goodscode;
    }
}
