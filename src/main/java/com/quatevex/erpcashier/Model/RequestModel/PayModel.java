/*
 * Carries the fields of a payment request as plain strings with no defaults, so any field the
 * caller does not set stays null.
 */
package com.quatevex.erpcashier.Model.RequestModel;

public class PayModel {
	public String out_trade_no;
	public String total_fee;
	public String note;
	public String cashier_id;
	public String shop_id;
	public String operator_id;
	public String auth_code;
}
