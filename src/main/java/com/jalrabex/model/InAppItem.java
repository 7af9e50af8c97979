/*
 * Store item whose fields Gson maps from the productId, category, iconUrl and features keys. The
 * field mSku therefore holds the productId value. Each field has a getter and a setter.
 */
package com.jalrabex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InAppItem {

	/**
	 * The rename applies in Java only; the JSON key stays productId.
	 */
	@SerializedName("productId")
	public String mSku;

	@SerializedName("category")
	public String mCategory;

	@SerializedName("iconUrl")
	public String mIconUrl;

	@SerializedName("features")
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
