package com.jalrabex.utils.iap;

import android.text.Html;
import android.text.Spanned;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One store item: the Play store details of a SKU (title, description, price), plus what the app
 * adds from its server and licenses (category, icon, expiration, purchased). The free items are
 * built by hand with only title, subtitle, action text and SKU.
 */
public class SkuDetails implements Serializable {

    public String itemType;
    public String sku;
    public String type;
    public String price;
    public long priceAmountMicros;
    public String priceCurrencyCode;
    public String title;
    public String description;
    public String json;

    public String actionText;
    public String category;
    public String iconUrl;
    public String expirationDate;
    public boolean purchased;

    public SkuDetails() {
    }

    /** Details as the billing service lists them (JSON with productId, price, title, ...). */
    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        this.itemType = itemType;
        json = jsonSkuDetails;
        JSONObject o = new JSONObject(jsonSkuDetails);
        sku = o.optString("productId");
        type = o.optString("type");
        price = o.optString("price");
        priceAmountMicros = o.optLong("price_amount_micros");
        priceCurrencyCode = o.optString("price_currency_code");
        title = o.optString("title");
        description = o.optString("description");
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /** The title without the " (app name)" the store appends to it. */
    public String getTitle() {
        if (title == null)
            return null;
        return title.replaceFirst("\\s*\\([^()]*\\)\\s*$", "");
    }

    /** The title as given, with the store's " (app name)". */
    public String getRawTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    /** The line under the title; for store items that is the store description. */
    public void setSubtitle(String subtitle) {
        this.description = subtitle;
    }

    /** The button text: the action text of a free item, else the formatted store price. */
    public String getPrice() {
        return actionText != null ? actionText : price;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    /** The price as a plain amount, e.g. 4.99 for 4990000 micros. */
    public float getPriceAmount() {
        return priceAmountMicros / 1000000f;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    /** How many units the item gives: the first number in its title ("1.000 Diamonds" = 1000), else 0. */
    public int getAmount() {
        if (title == null)
            return 0;
        Matcher m = Pattern.compile("\\d[\\d.,]*").matcher(Html.fromHtml(title).toString());
        if (!m.find())
            return 0;
        String digits = m.group().replaceAll("[.,]", "");
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImageUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    /** The extra line of a store row: the store description. */
    public String getExtraInfo() {
        return description;
    }

    public Spanned getExtraInfoText() {
        return Html.fromHtml(description);
    }

    /** Owned (bought or licensed): the row offers to redeem it instead of buying it again. */
    public boolean isRedeemable() {
        return purchased;
    }

    /** The owned plan of its period, which ProductCatalog lists alone. */
    public boolean isSelected() {
        return purchased;
    }

    public boolean isVip() {
        return "vip".equalsIgnoreCase(category);
    }

    public boolean isBooster() {
        return "booster".equalsIgnoreCase(category);
    }

    public boolean isDiamonds() {
        return "diamonds".equalsIgnoreCase(category);
    }

    /** A diamonds (gems) package, such as com.jalrabex.diamonds_package_1 or the starter package. */
    public boolean isGemPackage() {
        return sku != null && sku.startsWith("com.jalrabex.diamonds_package");
    }

    public boolean isMonthly() {
        return sku != null && sku.contains("month");
    }

    public boolean isYearly() {
        return sku != null && sku.contains("year");
    }

    @Override
    public String toString() {
        return "SkuDetails:" + (json != null ? json : sku);
    }
}
