package com.quatevex.erpcashier.Model.RequestModel;

import android.text.TextUtils;

public class StoreRequestModel {
	private int is_negative_stock = -1;//库存是否为负
	private int is_warning = -1;//是否库存预警
	public String condition;

	/**
	 * @param page            页面
	 * @param is_putaway      是否上架，0:未上架,1:上架,-1:全部
	 * @param keywords        货号/条码/商品名称/拼音
	 * @param cat_id          分类id
	 * @param is_negative_stock 库存是否为负
	 * @param is_warning      是否库存预警
	 * @param sku_id          skuid
	 */
	public StoreRequestModel(int page,int is_putaway,String keywords,int cat_id,int is_negative_stock,int is_warning,int sku_id){
		// Null becomes "" so the escaping cannot throw, and the keyword key is then left out.
		if(TextUtils.isEmpty(keywords)){
			keywords = "";
		}
		// escape so the keyword stays inside its JSON string
		keywords = keywords.replace("\\", "\\\\").replace("\"", "\\\"");
		// Backslashes are doubled before quotes are escaped, so the backslash added before a quote
		// is not doubled again.
		condition = "{";
		condition += "\"page\":" + page+",";
		// The comma trails the keyword so "is_putaway" can follow with or without it.
		if(!TextUtils.isEmpty(keywords)){
			condition += "\"keyword\":\"" + keywords+"\"," ;
		}
		condition += "\"is_putaway\":\"" + is_putaway+"\"" ;
		condition +=",\"cat_id\":\""+cat_id+"\"";
		condition +=",\"is_negative_stock\":\""+is_negative_stock+"\"";
		condition +=",\"is_warning\":\""+is_warning+"\"";
		// A sku_id of 0 means no sku_id key is written.
		if(sku_id!=0){
			condition +=",\"sku_id\":\""+sku_id+"\"";
		}
		condition+="}";
	}
	/**
	 *
	 * @param page
	 * @param is_putaway
	 * @param keywords
	 * @param cat_id
	 * @param is_negative_stock
	 * @param is_warning
	 */
	public StoreRequestModel(int page,int is_putaway,String keywords,int cat_id,int is_negative_stock,int is_warning){
		// Passes sku_id 0, so the condition never holds a sku_id key.
		this(page,is_putaway,keywords,cat_id,is_negative_stock,is_warning,0);
	}
}
