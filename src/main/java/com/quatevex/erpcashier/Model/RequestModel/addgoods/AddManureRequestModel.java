/*
 * Extends the base goods request with three manure-specific text fields. The full base argument
 * list is passed to the parent first, and the extra values are assigned afterwards.
 */
package com.quatevex.erpcashier.Model.RequestModel.addgoods;

/**
 * 肥料model
 */
public class AddManureRequestModel extends AddGoodsRequestModel {
	/**
	 * 执行标准
	 */
	public String zxbz;
	/**
	 * 总含量
	 */
	public String zhl;
	/**
	 * 剂形（常用）
	 */
	public String jx;
	/**
	 * The first 27 parameters match the base constructor in order. zxbz, zhl and jx follow.
	 * toString is not overridden, so the inherited listing leaves out these three fields.
	 */
	public AddManureRequestModel(String cost_price, String wholesale_price, String goods_price, String member_price, String pesticide_id, int is_old, String request_url, String lscode, String djzh, String goods_name, String cat_id, String select_cat_id, String cat_name, String phonetic_alphabet, String is_limit, String scqy, String unit_id, String guige, String sku_barcode, int is_open_batch_shelf_life, String shelf_life, String shelf_life_warn_days, String min_warn, int goods_type, int unit_type_switch, int mult_id, String mult_info, String zxbz, String zhl, String jx) {
		super(cost_price, wholesale_price, goods_price, member_price, pesticide_id, is_old, request_url, lscode, djzh, goods_name, cat_id, select_cat_id, cat_name, phonetic_alphabet, is_limit, scqy, unit_id, guige, sku_barcode, is_open_batch_shelf_life, shelf_life, shelf_life_warn_days, min_warn, goods_type, unit_type_switch, mult_id, mult_info);
		this.zxbz = zxbz;
		this.zhl = zhl;
		this.jx = jx;
	}
}
