/*
 * Carries a purchasable item's image url, title, description, sku id and price as strings, and
 * implements Parcelable so it can pass through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the five strings in the same order. CREATOR rebuilds instances through
 * that constructor.
 */
package com.jalrabex.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Purchase implements Parcelable {

	public String mImageUrl;
	public String mTitle;
	public String mDescription;
	public String mSkuID;
	public String mPrice;

	/**
	 * Initializes a purchase object.
	 */
	public Purchase() {
		super();
	}

	public String getDescription() {
		return mDescription;
	}

	public String getImageUrl() {
		return mImageUrl;
	}

	public String getPrice() {
		return mPrice;
	}

	public String getSkuID() {
		return mSkuID;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setDescription(String description) {
		this.mDescription = description;
	}

	public void setImageUrl(String imgUrl) {
		this.mImageUrl = imgUrl;
	}

	public void setPrice(String price) {
		this.mPrice = price;
	}

	public void setSkuID(String id) {
		this.mSkuID = id;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}

	
	/*
	 * Following lines are related to Parceable feature. 
	 */
	
	@Override
	public int describeContents() {
		// Zero means the parcel holds no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The strings are read back by position, so any added or reordered field here needs the
		// same change in Purchase(Parcel).
		dest.writeString(mImageUrl);
		dest.writeString(mTitle);
		dest.writeString(mDescription);
		dest.writeString(mSkuID);
		dest.writeString(mPrice);
	}

	public Purchase(Parcel in) {
		mImageUrl = in.readString();
		mTitle = in.readString();
		mDescription = in.readString();
		mSkuID = in.readString();
		mPrice = in.readString();
	}
	
	public static final Parcelable.Creator<Purchase> CREATOR = new Parcelable.Creator<Purchase>() {
        public Purchase createFromParcel(Parcel in) {
            return new Purchase(in);
        }

        // Builds an empty array of the requested size; its elements stay null.
        public Purchase[] newArray(int size) {
            return new Purchase[size];
        }
    };
	
}
