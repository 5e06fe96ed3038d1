/*
 * Holds the search keyword and page number for a paged member lookup; the empty-string default is
 * always replaced by the constructor argument.
 */
package com.quatevex.erpcashier.Model.RequestModel;

public class MembersModel {
	public int page;
	public String keyword = "";


	public MembersModel(String keyword, int page) {
		this.page = page;
		this.keyword = keyword;
	}
}
