/*
 * Describes a goods-return request as order-level identity, payment and point fields plus a list
 * of returned line items in GoodsBean. All fields are public and filled directly by the caller.
 * Nothing in the class validates, converts or computes them. The sample values in the existing
 * comments show how each field is expected to look.
 */
package com.quatevex.erpcashier.Model.RequestModel;

import java.util.List;

/**
 * description：退货数据bean
 */
public class ReturnGoodsMoel {


	/**
	 * pay_code : emoney_alipay
	 * balance : 10
	 * shop_id : 1
	 * point_amount : 13
	 * pay_point : 5
	 * customer_id : 4
	 * cashier_name : admin
	 * store_id : 1
	 * cashier_id : 12
	 * goods : [{"order_goods_id":"13700","goods_id":"55","sku_id":"142","cat_id":"37","sku_name":"2444 / 斤","goods_type":"2","cost_price":"12","number":1,"sale_money":"6","original_price":"6","price":"6","return_num":"1","admin_id":"198","goodscode":[],"is_comb_prod":0,"comb_prod_goods":""},{"order_goods_id":"13698","goods_id":"56","sku_id":"143","cat_id":"37","sku_name":"green / 斤","goods_type":"2","cost_price":"3","number":1,"sale_money":"7","original_price":"7","price":"7","return_num":"1","admin_id":"198","goodscode":[],"is_comb_prod":0,"comb_prod_goods":""}]
	 * is_have_pint : 1
	 * pay_time : 1512552656000
	 * refund_sn : 1001123
	 * out_trade_no : F100001351709060000000001
	 */

	public String pay_code;
	public int balance;
	public String is_have_pint;
	/**
	 * Declared as a long because a 13-digit value such as the sample 1512552656000 exceeds the int
	 * range.
	 */
	public long pay_time;
	public String refund_sn;
	public String out_trade_no;
	public int shop_id;
	public int cashier_id;
	public String cashier_name;
	public int store_id;
	public List<GoodsBean> goods;
	public String pay_point;
	public String point_amount;
	public String customer_id;

	/**
	 * One returned line item. Prices, ids and return_num are kept as strings, while number and
	 * is_comb_prod are ints, so the two groups need different handling when the item is built or
	 * compared.
	 */
	public static class GoodsBean {
		/**
		 * order_goods_id : 13700
		 * goods_id : 55
		 * sku_id : 142
		 * cat_id : 37
		 * sku_name : 2444 / 斤
		 * goods_type : 2			0:称,1:计,2:金,3:酒,4:组合商品	
		 * cost_price : 12.0
		 * number : 1
		 * sale_money : 6.0			销售金额
		 * original_price : 6.0
		 * price : 6.0
		 * return_num : 1
		 * admin_id : 198
		 * goodscode : []
		 * is_comb_prod : 0
		 * comb_prod_goods :
		 */

		public String order_goods_id;
		public String order_id;
		public String goods_id;
		public String sku_id;
		public String cat_id;
		public String sku_name;
		public String goods_type;
		public String cost_price;
		public String sale_money;
		public String original_price;
		public String price;
		public String return_num;
		public String admin_id;
		public int is_comb_prod;
		public String comb_prod_info;
		public String comb_prod_goods;
		/**
		 * Each inner list is one group of codes; the samples send an empty outer list [], not
		 * null.
		 */
		public List<List<String>> goodscode;
		public int number;
		//组合上的字段
		public String cashier_id;
		public String buy_number;
		public String unit_name;
		public String batch_number;
		public String is_no_barcode;
		public String goods_discount_rate;
		public String ratio;
	}
}
