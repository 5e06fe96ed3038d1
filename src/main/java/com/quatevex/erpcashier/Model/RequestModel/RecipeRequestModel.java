/*
 * Wraps a single keyword for a recipe search request, stored exactly as passed in.
 */
package com.quatevex.erpcashier.Model.RequestModel;

public class RecipeRequestModel {
	public String keyword;

	public RecipeRequestModel(String keyword) {
		this.keyword = keyword;
	}
}
