/*
 * Extends the base goods request with a formulation and a drug-type field, both kept as strings.
 * The base values go to the parent constructor unchanged, and the two extras are assigned after
 * it. Its toString overrides the base listing so that these two fields appear first.
 */
package com.quatevex.erpcashier.Model.RequestModel.addgoods;

/**
 * 兽药
 */
public class AddVeterinaryRequestModel extends AddGoodsRequestModel {
	/**
	 * 剂型	
	同农药接口的剂形参数！
	 */
	public String jx;
	/**
	 * 药品类型	
	1：处方药
	2：普通药
	3：外懂药
	4：非处方药
	5：医疗器械
	 */
	public String yplx;

	/**
	 * jx precedes yplx among the trailing parameters; both are stored exactly as passed, with no
	 * check against the codes listed above.
	 */
	public AddVeterinaryRequestModel(String cost_price, String wholesale_price, String goods_price, String member_price, String pesticide_id, int is_old, String request_url, String lscode, String djzh, String goods_name, String cat_id, String select_cat_id, String cat_name, String phonetic_alphabet, String is_limit, String scqy, String unit_id, String guige, String sku_barcode, int is_open_batch_shelf_life, String shelf_life, String shelf_life_warn_days, String min_warn, int goods_type, int unit_type_switch, int mult_id, String mult_info, String jx, String yplx) {
		super(cost_price, wholesale_price, goods_price, member_price, pesticide_id, is_old, request_url, lscode, djzh, goods_name, cat_id, select_cat_id, cat_name, phonetic_alphabet, is_limit, scqy, unit_id, guige, sku_barcode, is_open_batch_shelf_life, shelf_life, shelf_life_warn_days, min_warn, goods_type, unit_type_switch, mult_id, mult_info);
		this.yplx = yplx;
		this.jx = jx;
	}

	/**
	 * Prints jx and yplx first, then all 27 base fields in the base class order, so every field of
	 * this class appears in the listing.
	 */
	@Override
	public String toString() {
		return "AddVeterinaryRequestModel{" +
						"jx='" + jx + '\'' +
						", yplx='" + yplx + '\'' +
						", cost_price='" + cost_price + '\'' +
						", wholesale_price='" + wholesale_price + '\'' +
						", goods_price='" + goods_price + '\'' +
						", member_price='" + member_price + '\'' +
						", pesticide_id='" + pesticide_id + '\'' +
						", is_old=" + is_old +
						", request_url='" + request_url + '\'' +
						", lscode='" + lscode + '\'' +
						", djzh='" + djzh + '\'' +
						", goods_name='" + goods_name + '\'' +
						", cat_id='" + cat_id + '\'' +
						", select_cat_id='" + select_cat_id + '\'' +
						", cat_name='" + cat_name + '\'' +
						", phonetic_alphabet='" + phonetic_alphabet + '\'' +
						", is_limit='" + is_limit + '\'' +
						", scqy='" + scqy + '\'' +
						", unit_id='" + unit_id + '\'' +
						", guige='" + guige + '\'' +
						", sku_barcode='" + sku_barcode + '\'' +
						", is_open_batch_shelf_life=" + is_open_batch_shelf_life +
						", shelf_life='" + shelf_life + '\'' +
						", shelf_life_warn_days='" + shelf_life_warn_days + '\'' +
						", min_warn='" + min_warn + '\'' +
						", goods_type=" + goods_type +
						", unit_type_switch=" + unit_type_switch +
						", mult_id=" + mult_id +
						", mult_info='" + mult_info + '\'' +
						'}';
	}
}
