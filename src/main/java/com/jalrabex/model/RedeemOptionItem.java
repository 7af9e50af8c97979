/*
 * A Parcelable value object for one redeem option, holding its id, coin cost, type, info text,
 * currency payout and two image URLs. Parcelable lets it be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel is read back by position and not by name.
 */
package com.jalrabex.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RedeemOptionItem implements Parcelable {

    /**
     * isPaypal compares type against the same literal rather than this constant, so changing one
     * does not change the other.
     */
    public static final String TYPE_PAYPAL = "paypal";

    public String redeemOptionId;
    public int coinAmount;
    public String type;
    public String info;
    public String exchangeCurrency;
    public int exchangeCurrencyAmount;
    public String imageUrl;
    public String iconUrl;

    public RedeemOptionItem() {

    }

    public int getCoinAmount() {
        return coinAmount;
    }

    public String getExchangeCurrency() {
        return exchangeCurrency;
    }

    public int getExchangeCurrencyAmount() {
        return exchangeCurrencyAmount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInfo() {
        return info;
    }

    public String getRedeemOptionId() {
        return redeemOptionId;
    }

    public String getType() {
        return type;
    }

    /**
     * The literal is the receiver of equals, so a null type gives false instead of throwing.
     */
    public boolean isPaypal() {
        return "paypal".equals(type);
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor at the end of the class.
     */
    public static final Parcelable.Creator<RedeemOptionItem> CREATOR = new Parcelable.Creator<RedeemOptionItem>() {
        public RedeemOptionItem createFromParcel(Parcel in) {
            return new RedeemOptionItem(in);
        }

        public RedeemOptionItem[] newArray(int size) {
            return new RedeemOptionItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes two strings, an int, three strings, an int and two strings; the Parcel
        // constructor reads them back in exactly this order.
        dest.writeString(this.redeemOptionId);
        dest.writeInt(this.coinAmount);
        dest.writeString(this.type);
        dest.writeString(this.info);
        dest.writeString(this.exchangeCurrency);
        dest.writeInt(this.exchangeCurrencyAmount);
        dest.writeString(this.imageUrl);
        dest.writeString(this.iconUrl);
    }

    /**
     * Reading out of step with writeToParcel would give a field the wrong value, or fail where an
     * int and a string are swapped.
     */
    public RedeemOptionItem(Parcel in) {

        this.redeemOptionId = in.readString();
        this.coinAmount = in.readInt();
        this.type = in.readString();
        this.info = in.readString();
        this.exchangeCurrency = in.readString();
        this.exchangeCurrencyAmount = in.readInt();
        this.imageUrl = in.readString();
        this.iconUrl = in.readString();
    }
}
