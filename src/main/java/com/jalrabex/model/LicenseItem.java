package com.jalrabex.model;

import c.e.c.a.c_2;

/**
 * mSku is tagged name. The expiration date is kept as an unparsed string, and nothing here checks
 * its format.
 */
public class LicenseItem {

	@c_2("name")
	public String mSku;

	@c_2("type")
	public String mType;

	@c_2("expirationDate")
	public String mExpirationDate;

	@c_2("iconUrl")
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
