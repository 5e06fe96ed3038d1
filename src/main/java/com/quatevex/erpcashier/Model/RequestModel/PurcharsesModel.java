/*
 * Builds a JSON-shaped condition string for a paged, filtered list query, assembling it once by
 * concatenation in the constructor.
 */
package com.quatevex.erpcashier.Model.RequestModel;

import android.text.TextUtils;

public class PurcharsesModel {
	public String condition = "";

	public PurcharsesModel(int page, int check_status, int status, String keywords, String times, int cat_id) {
		if (TextUtils.isEmpty(keywords)) {
			keywords = "";
		}
		// escape so the keyword stays inside its JSON string
		keywords = keywords.replace("\\", "\\\\").replace("\"", "\\\"");
		condition = "{";
		condition += "\"page\":" + page + ",";
		// After the normalisation above, an empty or null keyword leaves the keyword key out
		// entirely, so page 2 with no keyword gives {"page":2,"times":"...",...}.
		if (!TextUtils.isEmpty(keywords)) {
			condition += "\"keyword\":\"" + keywords + "\",";
		}
		condition += "\"times\":\"" + times + "\"";
		// page is written as a bare number, but the three int filters are written as quoted
		// strings, e.g. ,"check_status":"1".
		condition += ",\"check_status\":\"" + check_status + "\"";
		condition += ",\"status\":\"" + status + "\"";
		condition += ",\"cat_id\":\"" + cat_id + "\"";
		condition += "}";
	}
}
