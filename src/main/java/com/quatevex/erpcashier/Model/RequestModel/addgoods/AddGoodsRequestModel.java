/*
 * Gathers every field needed to add a goods item, including prices, category, unit, shelf-life and
 * multi-unit settings. The single constructor copies all 27 values in one call. The manure,
 * pesticide, seed and veterinary subclasses pass these same values through unchanged and add their
 * own fields after them. UnitKinds renders one multi-unit entry as a JSON object, using the keys
 * that the mult_info description lists.
 */
package com.quatevex.erpcashier.Model.RequestModel.addgoods;

public class AddGoodsRequestModel {

	/**
	 * 批量日志中记录的接口
	 */
	public String request_url;

	/**
	 * The only constructor overwrites this from its argument, so the initial 1 never survives
	 * construction. The same holds for the defaults of lscode, is_open_batch_shelf_life and
	 * mult_id.
	 */
	public int is_old = 1;

	/**
	 * 成本价
	 */
	public String cost_price;

	/**
	 * 批发价
	 */
	public String wholesale_price;

	/**
	 * 商品售价
	 */
	public String goods_price;

	/**
	 * （plu码）
	 */
	public String lscode = "";

	/**
	 * 会员价
	 */
	public String member_price;
	/**
	 * 农药 有 填此项
	 */
	public String pesticide_id;
	/**
	 * 登记证号
	 */
	public String djzh;
	/**
	 * 商品名
	 */
	public String goods_name;
	public String cat_id;
	/**
	 * Filled from its own constructor argument; nothing here ties it to cat_id.
	 */
	public String select_cat_id;
	/**
	 * 分类名称
	 */
	public String cat_name;
	/**
	 * 拼音首字母
	 */
	public String phonetic_alphabet;
	/**
	 * 是否限购
	 */
	public String is_limit;
	/**
	 * 生产厂家
	 */
	public String scqy;
	public String unit_id;
	/**
	 * 单位
	 */
	public String guige;

	/**是否开启保质期*/
	public int is_open_batch_shelf_life = 1;
	/**保质期*/
	public String shelf_life;
	/**预警天数*/
	public String shelf_life_warn_days;
	/**库存预警*/
	public String min_warn;

	/**
	 * String
	条码内容	
	如果是系统生成则不需要传入此字段，接口中sku_source传2
	 */
	public String sku_barcode;

	/**
	 * 1:称,2:计,3:金,4:酒,5:组合商品
	 */
	public int goods_type;
	/**
	 * 多单位开关	
	0：关闭
	1：开启		
	 */
	public int unit_type_switch;
	/**
	 * 多单位配置ID	
	需先调用查询多单位配置获取对应ID
	 */
	public int mult_id = 0;
	/**
	 * json字符串格式	
	数据示例
	"[{\"unit_kind\":\"0\",\"unit\":\"23\",\"number\":\"3\",
	\"goods_price\":\"344\",\"wholesale_price\":\"33\",\"cost_price\":\"33\"},
	{\"unit_kind\":\"1\",\"unit\":\"24\",\"number\":\"10\",\"goods_price\":\"234\",
	\"wholesale_price\":\"23\",\"cost_price\":\"23\"},
	{\"unit_kind\":\"2\",\"unit\":\"25\",\"number\":\"10\",\"goods_price\":\"5\",
	\"wholesale_price\":\"5\",\"cost_price\":\"5\"}]"		
	字段说明
	unit_kind：	0:基本单位,1:温和启徳单位,2:大单位
	unit: 中西单位id(多单位配置ID下的)
	number:商品数额
	goods_price：售价
	wholesale_price:批发价
	cost_price:	成本
	member_price:会员价
	sku_barcode: 条码 唯一
	 */
	public String mult_info;

	/**
	 * The parameter order differs from the field order; for example, is_old and request_url follow
	 * pesticide_id. Many adjacent String parameters would still compile if swapped, so callers
	 * must match positions exactly. No argument is checked or converted.
	 */
	public AddGoodsRequestModel(String cost_price, String wholesale_price, String goods_price, String member_price, String pesticide_id, int is_old, String request_url, String lscode,
	                            String djzh, String goods_name, String cat_id, String select_cat_id, String cat_name, String phonetic_alphabet, String is_limit, String scqy,
	                            String unit_id, String guige, String sku_barcode, int is_open_batch_shelf_life, String shelf_life, String shelf_life_warn_days, String min_warn, int goods_type,
	                            int unit_type_switch, int mult_id, String mult_info) {
		this.cost_price = cost_price;
		this.wholesale_price = wholesale_price;
		this.goods_price = goods_price;
		this.member_price = member_price;
		this.pesticide_id = pesticide_id;
		this.is_old = is_old;
		this.request_url = request_url;
		this.lscode = lscode;
		this.djzh = djzh;
		this.goods_name = goods_name;
		this.cat_id = cat_id;
		this.select_cat_id = select_cat_id;
		this.cat_name = cat_name;
		this.phonetic_alphabet = phonetic_alphabet;
		this.is_limit = is_limit;
		this.scqy = scqy;
		this.unit_id = unit_id;
		this.guige = guige;
		this.sku_barcode = sku_barcode;
		this.is_open_batch_shelf_life = is_open_batch_shelf_life;
		this.shelf_life = shelf_life;
		this.shelf_life_warn_days = shelf_life_warn_days;
		this.min_warn = min_warn;
		this.goods_type = goods_type;
		this.unit_type_switch = unit_type_switch;
		this.mult_id = mult_id;
		this.mult_info = mult_info;
	}

	/**
	 * Produces a debug listing, not JSON. It covers all 27 base fields, quotes string values in
	 * single quotes, and prints null fields as 'null'.
	 */
	@Override
	public String toString() {
		return "AddGoodsRequestModel{" +
						"cost_price='" + cost_price + '\'' +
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

	/**
	 * Represents one entry of a multi-unit configuration, holding per-unit prices and a barcode as
	 * strings.
	 */
	public static class UnitKinds{

		/**
		 * These fields are package-private and have no getters, so code outside this package sees
		 * them only through toString.
		 */
		String unit_kind;
		String unit;
		String number;
		String goods_price;
		String wholesale_price;
		String cost_price;
		String member_price;
		String sku_barcode;

		/**
		 * Stores each argument as given, in the same order as the fields.
		 */
		public UnitKinds(String unit_kind, String unit, String number, String goods_price, String wholesale_price, String cost_price, String member_price, String sku_barcode) {
			this.unit_kind = unit_kind;
			this.unit = unit;
			this.number = number;
			this.goods_price = goods_price;
			this.wholesale_price = wholesale_price;
			this.cost_price = cost_price;
			this.member_price = member_price;
			this.sku_barcode = sku_barcode;
		}

		/**
		 * Every value becomes a JSON string, including numbers. For example, unit_kind "0", unit
		 * "23" and number "3" give {"unit_kind":"0", "unit":"23", "number":"3", ...}, with a space
		 * after each comma.
		 */
		@Override
		public String toString() {
			return "{" +
							"\"unit_kind\":\"" + unit_kind + "\"" +
							", \"unit\":\"" + unit + "\"" +
							", \"number\":\"" + number + "\"" +
							", \"goods_price\":\"" + goods_price + "\"" +
							", \"wholesale_price\":\"" + wholesale_price + "\"" +
							", \"cost_price\":\"" + cost_price + "\"" +
							", \"member_price\":\"" + member_price + "\"" +
							", \"sku_barcode\":\"" + sku_barcode + "\"" +
							'}';
		}
	}
}
