/*
 * Builds a JSON-shaped condition string for a paged sales-document query from a keyword, shop and
 * time range, assembling it once in the constructor.
 */
package com.quatevex.erpcashier.Model.RequestModel;

public class SalesDocumentsListModel {
	public String condition = "";

	public SalesDocumentsListModel(String keywords,int page,String shop_id,String start_time,String end_time) {
		// escape so the keyword stays inside its JSON string
		if (keywords != null) {
			keywords = keywords.replace("\\", "\\\\").replace("\"", "\\\"");
		}
		condition = "{";
		// page is a bare number, while every other value is quoted. The keywords key is always
		// present, even when the keyword is empty.
		condition += "\"page\":" + page ;
		condition += ",\"keywords\":\"" + keywords + "\"";
		condition += ",\"shop_id\":\"" + shop_id + "\"";
		condition += ",\"start_time\":\"" + start_time + "\"";
		condition += ",\"end_time\":\"" + end_time + "\"";
		condition+="}";
	}
}
