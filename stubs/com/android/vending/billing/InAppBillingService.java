// Stand-in for the Play Store's in-app billing service (bound with action
// "com.android.vending.billing.InAppBillingService.BIND" in package "com.android.vending"), which no
// registry serves. It runs in-process and answers unpaid: billing is supported, every SKU asked for is
// listed (with its store listing when a test gave one, else its id as title and PRICE_MICROS), nothing
// is owned, and a buy request is answered "billing unavailable" (3), so no payment ever happens. Only a
// test's own addPurchase call puts a purchase in the owned list (with the signature the test made);
// a buy request for that SKU then gets Play's purchase screen, whose reply (purchaseResult) carries
// that purchase; consumePurchase removes it again. The SKUs asked to buy are kept in buyRequests.
//
// Under Robolectric the host binds it by registering, for the bind intent, the service with an intent
// filter (ShadowPackageManager) and this binder
// (ShadowApplication.setComponentNameAndServiceForBindServiceForIntent(intent, COMPONENT, getInstance())),
// and gives it a context for its purchase screen's PendingIntent.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InAppBillingService extends IInAppBillingService.Stub {

    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";
    public static final ComponentName COMPONENT =
            new ComponentName(PACKAGE, "com.android.vending.billing.InAppBillingService");

    /** Price of every listed SKU, in micros of CURRENCY. */
    public static final long PRICE_MICROS = 990000L;
    public static final String CURRENCY = "EUR";

    /** Play's purchase screen, which the buy intent opens. */
    public static final ComponentName PURCHASE_SCREEN =
            new ComponentName(PACKAGE, "com.android.vending.billing.PurchaseActivity");

    private static InAppBillingService instance;

    /** The store's own context, set by the host that installs it. */
    public Context context;

    /** One owned purchase: its type, the purchase JSON and the signature over it. */
    public static final class OwnedPurchase {
        public final String type;
        public final String json;
        public final String signature;
        public final String sku;
        public final String token;

        OwnedPurchase(String type, String json, String signature) throws JSONException {
            JSONObject o = new JSONObject(json);
            this.type = type;
            this.json = json;
            this.signature = signature;
            this.sku = o.optString("productId");
            this.token = o.optString("token", o.optString("purchaseToken"));
        }
    }

    public final Map<String, OwnedPurchase> owned = new LinkedHashMap<>();

    /** The SKUs of the buy requests made, in order. */
    public final List<String> buyRequests = new ArrayList<>();

    /** Store listings by SKU, as entered in the Play console: {title, description, price in micros}. */
    public final Map<String, Object[]> listings = new LinkedHashMap<>();

    /** Test-only: the store listing of a SKU (the store appends the app's name to titles). */
    public synchronized void list(String sku, String title, String description, long priceMicros) {
        listings.put(sku, new Object[] {title + " (Jalrabex)", description, priceMicros});
    }

    public static synchronized InAppBillingService getInstance() {
        if (instance == null)
            instance = new InAppBillingService();
        return instance;
    }

    /** The intent the app binds with. */
    public static Intent bindIntent() {
        Intent intent = new Intent(BIND_ACTION);
        intent.setPackage(PACKAGE);
        return intent;
    }

    /** Test-only: adds an owned purchase (Play purchase JSON with productId and purchaseToken). */
    public synchronized void addPurchase(String type, String purchaseJson, String signature) throws JSONException {
        OwnedPurchase p = new OwnedPurchase(type, purchaseJson, signature);
        owned.put(p.sku, p);
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return 0;
    }

    @Override
    public synchronized Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        ArrayList<String> skus = skusBundle.getStringArrayList("ITEM_ID_LIST");
        if (skus != null) {
            for (String sku : skus) {
                try {
                    Object[] listing = listings.containsKey(sku) ? listings.get(sku) : new Object[] {sku, "", PRICE_MICROS};
                    long micros = (Long) listing[2];
                    JSONObject o = new JSONObject();
                    o.put("productId", sku);
                    o.put("type", type);
                    o.put("price", String.format(Locale.US, "€%.2f", micros / 1e6));
                    o.put("price_amount_micros", micros);
                    o.put("price_currency_code", CURRENCY);
                    o.put("title", listing[0]);
                    o.put("description", listing[1]);
                    details.add(o.toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", 0);
        result.putStringArrayList("DETAILS_LIST", details);
        return result;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) {
        buyRequests.add(sku);
        Bundle result = new Bundle();
        if (!owned.containsKey(sku)) {
            result.putInt("RESPONSE_CODE", 3);
            return result;
        }
        Intent screen = new Intent().setComponent(PURCHASE_SCREEN).putExtra("sku", sku);
        result.putInt("RESPONSE_CODE", 0);
        result.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** What the purchase screen hands back for a SKU a test added a purchase of: the purchase and its signature. */
    public synchronized Intent purchaseResult(String sku) {
        OwnedPurchase p = owned.get(sku);
        return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", p.json)
                .putExtra("INAPP_DATA_SIGNATURE", p.signature);
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (OwnedPurchase p : owned.values()) {
            if (p.type.equals(type)) {
                skus.add(p.sku);
                data.add(p.json);
                signatures.add(p.signature);
            }
        }
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", 0);
        result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return result;
    }

    @Override
    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        for (Map.Entry<String, OwnedPurchase> e : owned.entrySet()) {
            if (e.getValue().token.equals(purchaseToken)) {
                owned.remove(e.getKey());
                return 0;
            }
        }
        // 8 = item not owned
        return 8;
    }
}
