/*
 * A mutable holder for one product SKU record, with price, stock, category, restriction and drug
 * fields, nearly all kept as raw strings. A record is filled either by the all-argument
 * constructor, in field order, or by the no-argument constructor followed by setters. The
 * accessors store and return references with no checks. getGoodsNumber is the only method with
 * logic: it turns the text stock count into an int.
 */
package com.quatevex.erpcashier.Model;

public class GoodsDetailModel{
    /**
     * sku_id : 25g09
     * goods_id : k79VW1589527243
     * tmp_sku_id : 0
     * sub_name :
     * main_name : uni25
     * unit_name : 件
     * ratio : 0
     * sku_name : 伊利丝飘酸牛奶
     * goods_price : 6.00
     * wholesale_price : 0.000000
     * sku_barcode : 0
     * cat_id : 2570;2375;2376
     * goods_number : 20
     * semen_url :
     * is_enable : 1
     * is_putaway : 1
     * is_forbid : 0
     * recall_status : 1
     *
     */

    private Long id;//id

    /**
     * Prices, stock, flags and ids are held as text, and only getGoodsNumber parses any of them
     * here.
     */
    private String sku_id;
    private String goods_id;
    /**
     * This field is public, unlike the others, so it can be read or set directly as well as
     * through its accessor.
     */
    public String wholesale_price;
    private String sku_name;
    private String sku_barcode;
    private String goods_price;
    private String cost_price;
    private String is_enable;
    private String is_putaway;
    /**
     * The sample record shows several ids joined by semicolons, and the class keeps them as one
     * unsplit string.
     */
    private String cat_id;
    private String valuation_type;
    //会员价格
    private String member_price;
    //折扣
    private String member_rebate;
    /**
     * 拼音首字母
     */
    private String phonetic_alphabet;
    private String goods_images;
    /**
     * Kept as text; getGoodsNumber floors it to an int.
     */
    private String goods_number;
    private String ratio;
    private String unit_name;
    private String main_name;
    private String sub_name;
    private String tmp_sku_id;
    private String semen_url;
    /**
     * is_forbid : Y
     * ban_range : 910;7889;1551
     * djzh : 600001
     */

    private String is_forbid;
    private String recall_status;
    private String is_limit;
    /**
     * Like cat_id, the sample shows a semicolon-joined list stored as one string.
     */
    private String ban_range;
    private String djzh;

    private String goods_type;//product 商品  commodity 药品
    private String dx;        //药品商品  大小
    private String jx;        //药品 剂型
    private String zhl  ;     //规格或者重量
    private String scqy;                //生产企业
    private String constituent;         //主要成份
    private String licence_code;        //药品 批准文号

    /**
     * Assigns each argument to the field of the same name without copying or checking it. Since 34
     * of the 35 parameters are String, the compiler cannot catch two of them passed in the wrong
     * order.
     */
    public GoodsDetailModel(Long id, String sku_id, String goods_id, String wholesale_price, String sku_name, String sku_barcode,
            String goods_price, String cost_price, String is_enable, String is_putaway, String cat_id, String valuation_type,
            String member_price, String member_rebate, String phonetic_alphabet, String goods_images, String goods_number,
            String ratio, String unit_name, String main_name, String sub_name, String tmp_sku_id, String semen_url, String is_forbid,
            String recall_status, String is_limit, String ban_range, String djzh, String goods_type, String dx, String jx, String zhl,
            String scqy, String constituent, String licence_code) {
        this.id = id;
        this.sku_id = sku_id;
        this.goods_id = goods_id;
        this.wholesale_price = wholesale_price;
        this.sku_name = sku_name;
        this.sku_barcode = sku_barcode;
        this.goods_price = goods_price;
        this.cost_price = cost_price;
        this.is_enable = is_enable;
        this.is_putaway = is_putaway;
        this.cat_id = cat_id;
        this.valuation_type = valuation_type;
        this.member_price = member_price;
        this.member_rebate = member_rebate;
        this.phonetic_alphabet = phonetic_alphabet;
        this.goods_images = goods_images;
        this.goods_number = goods_number;
        this.ratio = ratio;
        this.unit_name = unit_name;
        this.main_name = main_name;
        this.sub_name = sub_name;
        this.tmp_sku_id = tmp_sku_id;
        this.semen_url = semen_url;
        this.is_forbid = is_forbid;
        this.recall_status = recall_status;
        this.is_limit = is_limit;
        this.ban_range = ban_range;
        this.djzh = djzh;
        this.goods_type = goods_type;
        this.dx = dx;
        this.jx = jx;
        this.zhl = zhl;
        this.scqy = scqy;
        this.constituent = constituent;
        this.licence_code = licence_code;
    }

    /**
     * Leaves every field null until it is filled through the setters.
     */
    public GoodsDetailModel() {
    }

    /**
     * The id is a boxed Long, so it is null until set by the constructor or by setId.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSku_id() {
        return this.sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getGoods_id() {
        return this.goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * Returns the same value as the public wholesale_price field.
     */
    public String getWholesale_price() {
        return this.wholesale_price;
    }

    public void setWholesale_price(String wholesale_price) {
        this.wholesale_price = wholesale_price;
    }

    public String getSku_name() {
        return this.sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getSku_barcode() {
        return this.sku_barcode;
    }

    public void setSku_barcode(String sku_barcode) {
        this.sku_barcode = sku_barcode;
    }

    public String getGoods_price() {
        return this.goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getCost_price() {
        return this.cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getIs_enable() {
        return this.is_enable;
    }

    public void setIs_enable(String is_enable) {
        this.is_enable = is_enable;
    }

    public String getIs_putaway() {
        return this.is_putaway;
    }

    public void setIs_putaway(String is_putaway) {
        this.is_putaway = is_putaway;
    }

    /**
     * Returns the raw joined string; no splitting into single ids happens here.
     */
    public String getCat_id() {
        return this.cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getValuation_type() {
        return this.valuation_type;
    }

    public void setValuation_type(String valuation_type) {
        this.valuation_type = valuation_type;
    }

    public String getMember_price() {
        return this.member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getMember_rebate() {
        return this.member_rebate;
    }

    public void setMember_rebate(String member_rebate) {
        this.member_rebate = member_rebate;
    }

    public String getPhonetic_alphabet() {
        return this.phonetic_alphabet;
    }

    public void setPhonetic_alphabet(String phonetic_alphabet) {
        this.phonetic_alphabet = phonetic_alphabet;
    }

    public String getGoods_images() {
        return this.goods_images;
    }

    public void setGoods_images(String goods_images) {
        this.goods_images = goods_images;
    }

    /**
     * Returns the stock text unchanged, for example "20" or "2.5"; getGoodsNumber gives a
     * whole-number count.
     */
    public String getGoods_number() {
        return this.goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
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

    public String getMain_name() {
        return this.main_name;
    }

    public void setMain_name(String main_name) {
        this.main_name = main_name;
    }

    public String getSub_name() {
        return this.sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getTmp_sku_id() {
        return this.tmp_sku_id;
    }

    public void setTmp_sku_id(String tmp_sku_id) {
        this.tmp_sku_id = tmp_sku_id;
    }

    public String getSemen_url() {
        return this.semen_url;
    }

    public void setSemen_url(String semen_url) {
        this.semen_url = semen_url;
    }

    public String getIs_forbid() {
        return this.is_forbid;
    }

    /**
     * Stores the flag text as given. The sample records show both "0" and "Y", so the value is not
     * limited to a single format.
     */
    public void setIs_forbid(String is_forbid) {
        this.is_forbid = is_forbid;
    }

    public String getRecall_status() {
        return this.recall_status;
    }

    public void setRecall_status(String recall_status) {
        this.recall_status = recall_status;
    }

    public String getIs_limit() {
        return this.is_limit;
    }

    public void setIs_limit(String is_limit) {
        this.is_limit = is_limit;
    }

    public String getBan_range() {
        return this.ban_range;
    }

    public void setBan_range(String ban_range) {
        this.ban_range = ban_range;
    }

    public String getDjzh() {
        return this.djzh;
    }

    public void setDjzh(String djzh) {
        this.djzh = djzh;
    }

    /**
     * Returns the type text as stored; nothing here checks it against the two values listed on the
     * field.
     */
    public String getGoods_type() {
        return this.goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getDx() {
        return this.dx;
    }

    public void setDx(String dx) {
        this.dx = dx;
    }

    public String getJx() {
        return this.jx;
    }

    public void setJx(String jx) {
        this.jx = jx;
    }

    public String getZhl() {
        return this.zhl;
    }

    public void setZhl(String zhl) {
        this.zhl = zhl;
    }

    public String getScqy() {
        return this.scqy;
    }

    public void setScqy(String scqy) {
        this.scqy = scqy;
    }

    public String getConstituent() {
        return this.constituent;
    }

    public void setConstituent(String constituent) {
        this.constituent = constituent;
    }

    /**
     * Last of the plain accessors; none of them validate, trim or copy values.
     */
    public String getLicence_code() {
        return this.licence_code;
    }

    public void setLicence_code(String licence_code) {
        this.licence_code = licence_code;
    }


    /**
     * Parses goods_number as a double, rounds down with Math.floor, then converts to int: "20"
     * gives 20, "2.5" gives 2 and "-1.5" gives -2. A null value throws NullPointerException and
     * non-numeric text throws NumberFormatException. Values above Integer.MAX_VALUE come back as
     * Integer.MAX_VALUE, and "NaN" comes back as 0.
     */
    public int getGoodsNumber(){
        return new Double(Math.floor(Double.parseDouble((goods_number)))).intValue();
    }


}
