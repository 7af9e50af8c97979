/*
 * License entry whose fields Gson maps from the name, type, expirationDate and iconUrl keys. mSku
 * therefore holds the name value, and the expiration date stays a raw string.
 */
package com.jalrabex.model;

import com.google.gson.annotations.SerializedName;

public class LicenseItem {

	/**
	 * The key here is name, not productId as in InAppItem.
	 */
	@SerializedName("name")
	public String mSku;

	@SerializedName("type")
	public String mType;

	@SerializedName("expirationDate")
	public String mExpirationDate;

	@SerializedName("iconUrl")
	public String mIconUrl;

	public String getExpirationDate() {
		return mExpirationDate;
	}

	public String getIconUrl() {
		return mIconUrl;
	}

	public String getSku() {
		return mSku;
	}

	public String getType() {
		return mType;
	}

	public void setExpirationDate(String expDate) {
		mExpirationDate = expDate;
	}

	public void setIconUrl(String iconUrl) {
		mIconUrl = iconUrl;
	}

	public void setSku(String sku) {
		mSku = sku;
	}

	public void setType(String type) {
		mType = type;
	}

}
