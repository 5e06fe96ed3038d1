/*
 * Extends the base goods request with a certificate image link and an operation type. The base
 * values pass through to the parent constructor unchanged. Its own toString prints operation_type
 * ahead of the base fields. The operation type is assigned as given, so the default of 2 in the
 * field description is not applied here.
 */
package com.quatevex.erpcashier.Model.RequestModel.addgoods;

/**
 * 种子
 */
public class AddSeedRequestModel extends AddGoodsRequestModel {

	/**
	 * 审定证链接	
	审定证的照片地址
	 */
	public String semen_url;

	/**操作类型	
	1不提交审核(提交成功后货号待提交)
	2：提交审核，审核通过后直接修改
	3提交审核,审核通过后，需自行点击更新信息
	不同的操作类型，审核后续的处理逻辑是不一样的，请注意，默认是2	
	*/
	public int operation_type;

	/**
	 * The 27 base arguments come first, then semen_url and operation_type. operation_type is
	 * stored as passed, so a caller wanting the described default must supply 2 itself.
	 */
	public AddSeedRequestModel(String cost_price, String wholesale_price, String goods_price, String member_price, String pesticide_id, int is_old, String request_url, String lscode, String djzh, String goods_name, String cat_id, String select_cat_id, String cat_name, String phonetic_alphabet, String is_limit, String scqy, String unit_id, String guige, String sku_barcode, int is_open_batch_shelf_life, String shelf_life, String shelf_life_warn_days, String min_warn, int goods_type, int unit_type_switch, int mult_id, String mult_info, String semen_url, int operation_type) {
		super(cost_price, wholesale_price, goods_price, member_price, pesticide_id, is_old, request_url, lscode, djzh, goods_name, cat_id, select_cat_id, cat_name, phonetic_alphabet, is_limit, scqy, unit_id, guige, sku_barcode, is_open_batch_shelf_life, shelf_life, shelf_life_warn_days, min_warn, goods_type, unit_type_switch, mult_id, mult_info);
		this.semen_url = semen_url;
		this.operation_type = operation_type;
	}

	/**
	 * Lists operation_type first, followed by every base field in the base class order. semen_url
	 * is not included.
	 */
	@Override
	public String toString() {
		return "AddSeedRequestModel{" +
						"operation_type=" + operation_type +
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
