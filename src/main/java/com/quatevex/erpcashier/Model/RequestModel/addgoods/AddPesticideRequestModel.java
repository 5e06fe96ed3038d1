/*
 * Extends the base goods request with pesticide-specific fields: toxicity, formulation, total
 * content, active ingredient and licence code. All base values go to the parent constructor, and
 * the five extras are assigned after it.
 */
package com.quatevex.erpcashier.Model.RequestModel.addgoods;

/**
 * 农药
 */
public class AddPesticideRequestModel extends AddGoodsRequestModel {

	/**
	 * 毒性	
	1:低毒,2:中等毒,3:高毒
	 */
	public String dx;
	/**
	 * 剂型	
	100:粉剂,200:颗粒剂,300:可湿性粉剂,400:可溶粉剂,500:悬浮粉剂,600:种衣剂,700:悬浮种衣剂,800:微囊粉剂,900:可溶液剂,1000:悬浮剂,1100:乳油,1200:可溶胶剂,1300:微乳剂,1400:水乳剂,1500:水剂,1600:烟剂,1700:烟雾剂,1800:片剂,1900:泡腾片剂,2000:胶囊剂,2100:乳剂种衣剂,2200:展着剂,2300:乳粉剂,2400:米粒剂,2500:颗粒,2600:饵炭株,2700:悬乳剂,2800:微乳粉剂,2900:粉粒剂,3000:细粒剂,3100:胶悬剂,
	 */
	public String jx;
	/**
	 * 总含量
	 */
	public String zhl;
	/**
	 * 有效成分
	 */
	public String constituent;
	/**
	 * 农药生产许可证号	
	如果是添加高毒农药的话，必须传
	 */
	public String licence_code;

	/**
	 * jx comes before dx in the parameter list, even though dx is declared first, so callers must
	 * follow the parameter order. The inherited toString does not show any of these five fields.
	 */
	public AddPesticideRequestModel(String cost_price, String wholesale_price, String goods_price, String member_price, String pesticide_id, int is_old, String request_url, String lscode, String djzh, String goods_name, String cat_id, String select_cat_id, String cat_name, String phonetic_alphabet, String is_limit, String scqy, String unit_id, String guige, String sku_barcode, int is_open_batch_shelf_life, String shelf_life, String shelf_life_warn_days, String min_warn, int goods_type, int unit_type_switch, int mult_id, String mult_info, String jx, String dx, String zhl, String constituent, String licence_code) {
		super(cost_price, wholesale_price, goods_price, member_price, pesticide_id, is_old, request_url, lscode, djzh, goods_name, cat_id, select_cat_id, cat_name, phonetic_alphabet, is_limit, scqy, unit_id, guige, sku_barcode, is_open_batch_shelf_life, shelf_life, shelf_life_warn_days, min_warn, goods_type, unit_type_switch, mult_id, mult_info);
		this.dx = dx;
		this.jx = jx;
		this.zhl = zhl;
		this.constituent = constituent;
		this.licence_code = licence_code;
	}
}
