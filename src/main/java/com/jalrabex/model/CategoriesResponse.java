package com.jalrabex.model;

import java.util.List;

/**
 * Answer of GET categories: the list of quiz categories.
 */
public class CategoriesResponse {
	public List<Category> categories;

	public List<Category> getCategories() {
		return categories;
	}
}
