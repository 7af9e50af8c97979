/*
 * Part of the stand-in game server (see GameServer): the store. What the app may sell (diamond packages under
 * payments/inapp/android, VIP and booster passes under licenses/inapp/android), each player's licences (GET licenses,
 * the running ones only), and the Play receipts the app sends after a purchase (POST licenses/inapp). A receipt
 * counts only with a valid signature of Play's key for the app, which the stand-in doesn't hold (nor does the app:
 * its key is a placeholder), so every receipt is kept and refused.
 */
package com.jalrabex.stub;

import com.google.gson.JsonObject;
import com.jalrabex.model.BackEndError;
import com.jalrabex.model.InAppItem;
import com.jalrabex.model.LicenseItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

public class StoreRoutes implements GameServer.Routes {

    public final List<InAppItem> diamondItems = new ArrayList<>();
    public final List<InAppItem> licenseItems = new ArrayList<>();
    /** Each player's licences, by uid. */
    public final Map<String, List<LicenseItem>> licenses = new HashMap<>();
    /** Every receipt body the app sent, as received. */
    public final List<JsonObject> receipts = new CopyOnWriteArrayList<>();

    public StoreRoutes() {
        diamondItems.add(item("com.jalrabex.diamonds_package_1", "diamonds"));
        diamondItems.add(item("com.jalrabex.diamonds_package_2", "diamonds"));
        diamondItems.add(item("com.jalrabex.diamonds_package_3", "diamonds"));
        licenseItems.add(item("com.jalrabex.1_year_vip", "vip"));
        licenseItems.add(item("com.jalrabex.1_month_vip", "vip"));
        licenseItems.add(item("com.jalrabex.boost.month.1", "booster"));
        licenseItems.add(item("com.jalrabex.boost.days.7", "booster"));
    }

    public static InAppItem item(String sku, String category) {
        InAppItem item = new InAppItem();
        item.setSku(sku);
        item.setCategory(category);
        return item;
    }

    /** Gives the player a licence for the item, running for the given days, and the profile scopes that go with it. */
    public LicenseItem license(GameServer.Account account, InAppItem item, int days) {
        LicenseItem license = new LicenseItem();
        license.setSku(item.getSku());
        license.setType(item.getCategory());
        license.setExpirationDate(format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days))));
        licenses.computeIfAbsent(account.user.getUid(), uid -> new ArrayList<>()).add(license);
        List<String> scopes = new ArrayList<>(account.user.getScopes());
        scopes.add("licenseActive");
        scopes.add(item.getCategory().equals("vip") ? "licenseFeatureAdFree" : "licenseFeatureUnlimitedSologames");
        account.user.setScopes(scopes);
        return license;
    }

    public InAppItem find(String sku) {
        for (InAppItem item : diamondItems) {
            if (item.getSku().equals(sku)) {
                return item;
            }
        }
        for (InAppItem item : licenseItems) {
            if (item.getSku().equals(sku)) {
                return item;
            }
        }
        return null;
    }

    /** ISO-8601 in UTC with milliseconds, as the app reads expiration dates. */
    public static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    @Override
    public MockResponse route(GameServer server, String method, String path, HttpUrl url, JsonObject json,
                              GameServer.Account me) {
        switch (method + " " + path) {
            case "GET payments/inapp/android":
                return server.json(diamondItems);
            case "GET licenses/inapp/android":
                return server.json(licenseItems);
            case "GET licenses":
                List<LicenseItem> running = new ArrayList<>();
                String now = format(new Date());
                for (LicenseItem license : licenses.getOrDefault(me.user.getUid(), new ArrayList<>())) {
                    if (license.getExpirationDate().compareTo(now) > 0) {
                        running.add(license);
                    }
                }
                return server.json(running);
            case "POST licenses/inapp":
                receipts.add(json);
                JsonObject receipt = json.has("androidReceipt") ? json.getAsJsonObject("androidReceipt") : null;
                if (!"android".equals(GameServer.string(json, "type")) || receipt == null
                        || GameServer.string(receipt, "data") == null || GameServer.string(receipt, "signature") == null) {
                    return GameServer.status(400);
                }
                BackEndError error = new BackEndError();
                error.type = "invalidReceipt";
                return server.json(error).setResponseCode(403);
            default:
                return null;
        }
    }
}
