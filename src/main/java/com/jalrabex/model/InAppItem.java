package com.jalrabex.model;

import c.e.c.a.c_2;

import java.util.List;

/**
 * Each field is tagged with a name other than its own, for example mSku with productId. Renaming a
 * field leaves its tag unchanged. The features list is stored as passed in.
 */
public class InAppItem {

	@c_2("productId")
	public String mSku;

	@c_2("category")
	public String mCategory;

	@c_2("iconUrl")
	public String mIconUrl;

	@c_2("features")
	public List<String> mFeatures;

	public String getCategory() {
		return mCategory;
	}

	public List<String> getFeatures() {
		return mFeatures;
	}

	public String getIconUrl() {
		return mIconUrl;
	}

	public String getSku() {
		return mSku;
	}

	public void setCategory(String category) {
		mCategory = category;
	}

	public void setFeatures(List<String> features) {
		this.mFeatures = features;
	}

	public void setIconUrl(String iconUrl) {
		mIconUrl = iconUrl;
	}

	public void setSku(String sku) {
		mSku = sku;
	}

}
