/*
 * Robolectric checks of the store's rules. The first test covers when the special offers may open,
 * using trigger and last-shown times kept in prefs and the current user's scopes. The second
 * covers the bonus percentage a SkuRowView shows against package one. The others cover per-user
 * starter package flags and the result codes PurchaseHandler passes to IabHelper's purchase
 * listener. The helpers write to App.instance and its prefs, so each check depends on the user and
 * timestamps set just before it.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalrabex.App;
import com.jalrabex.model.User;
import com.jalrabex.utils.iap.IabHelper;
import com.jalrabex.utils.iap.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.PrefHelper;
import app.core2.AppServices;
import app.di.AppComponent;
import app.prefs.SpecialOffers;
import app.prefs.StarterPackagePrefs;
import app.purchase.store.PurchaseHandler;
import app.purchase.store.SkuRowView;
import app.redeem.PublicKeyHolder;

/** The rules the store's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {

    /**
     * The providers on the cast component hand out the SpecialOffers and StarterPackagePrefs
     * instances under test.
     */
    static AppComponent component() {
        return (AppComponent) AppServices.component;
    }

    /**
     * Installs a fresh user as the app's current user, so every later check reads it. The scopes
     * are copied into an ArrayList because Arrays.asList is fixed-size; no scopes gives an empty
     * list.
     */
    static User user(String uid, String... scopes) {
        User user = new User();
        user.setUid(uid);
        user.setScopes(new ArrayList<>(Arrays.asList(scopes)));
        App.instance.setUser(user);
        return user;
    }

    /**
     * Stores now minus the given hours in milliseconds, e.g. 95 h becomes now − 342,000,000 ms.
     */
    static void hoursAgo(String pref, long hours) {
        PrefHelper.setLongPref(App.instance, pref, System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours));
    }

    @Test
    public void offersOpen96HoursAfterTheirTriggerWithA24HourSharedCooldown() {
        SpecialOffers offers = component().gameCacheProvider.get();
        // A trigger 95 h old is inside the 96 h window, so only the user decides the next four
        // checks.
        hoursAgo("PREFS_SPECIAL_OFFER_WINNER", 95);
        assertFalse("no user", offers.canShowWinnerOffer());
        user("u1", "licenseFeatureAdFree");
        assertFalse("VIP", offers.canShowWinnerOffer());
        user("u1", "licenseInapp");
        assertFalse("licensed", offers.canShowWinnerOffer());
        // A user with no scopes is the only one of the four cases that sees the offer.
        user("u1");
        assertTrue(offers.canShowWinnerOffer());
        // No trigger time was written for the 6000 offer, so it stays closed.
        assertFalse("no trigger", offers.canShow6000Offer());

        hoursAgo("PREFS_SPECIAL_OFFER_WINNER", 97);
        assertFalse("window over", offers.canShowWinnerOffer());
        hoursAgo("PREFS_SPECIAL_OFFER_WINNER", 1);
        // A fresh trigger is not enough: a last showing 95 h ago still blocks, and one 97 h ago
        // lets the offer through.
        hoursAgo("PREFS_SPECIAL_OFFER_WINNER_LAST_SHOWN", 95);
        assertFalse("shown in the last 96 h", offers.canShowWinnerOffer());
        hoursAgo("PREFS_SPECIAL_OFFER_WINNER_LAST_SHOWN", 97);
        assertTrue(offers.canShowWinnerOffer());

        // Another offer's last-shown time also blocks the winner offer when under 24 h old (23 h),
        // but not at 25 h.
        hoursAgo("PREFS_SPECIAL_OFFER_HAS_BOUGHT_GEMS_LAST_SHOWN", 23);
        assertFalse("another offer within 24 h", offers.canShowWinnerOffer());
        hoursAgo("PREFS_SPECIAL_OFFER_HAS_BOUGHT_GEMS_LAST_SHOWN", 25);
        assertTrue(offers.canShowWinnerOffer());

        // The expiry is an ISO 8601 UTC time long past.
        offers.saveBoosterExpiry("2000-01-01T00:00:00.000Z");
        assertFalse("booster expired long ago", offers.canShowBoosterOffer());
    }

    /**
     * Builds a SkuDetails from JSON with the id, the title with " (Jalrabex)" appended, the price
     * in micros and EUR.
     */
    static SkuDetails sku(String id, String title, long micros) throws Exception {
        return new SkuDetails("inapp", "{\"productId\":\"" + id + "\",\"title\":\"" + title + " (Jalrabex)\","
                + "\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"EUR\"}");
    }

    /**
     * The row gets package one as its reference before its own SKU. The bonus text counts only
     * while its container is visible; otherwise the result is "".
     */
    static String bonus(SkuDetails defaultSku, SkuDetails sku) {
        SkuRowView row = new SkuRowView(Robolectric.buildActivity(Activity.class).setup().get(), null);
        row.setDefaultSkuItem(defaultSku);
        row.setSkuItemDetail(sku);
        return row.binding.bonusContainer.getVisibility() == View.VISIBLE ? row.binding.bonusText.getText().toString() : "";
    }

    @Test
    public void bonusIsTheBetterRateOverPackageOneRoundedUpTo5Percent() throws Exception {
        // Package one sets the base rate: 100 diamonds for 1,000,000 micros, i.e. 100 per euro.
        SkuDetails one = sku("com.jalrabex.diamonds_package_1", "100 Diamonds", 1_000_000L);
        assertEquals("", bonus(one, one));
        assertEquals("", bonus(one, sku("com.jalrabex.diamonds_package_2", "200 Diamonds", 2_000_000L)));
        // 500 for 4 € is 125 per euro, +25%; 200 for 2 € on the line above is the same rate and
        // shows nothing.
        assertEquals("+25%", bonus(one, sku("com.jalrabex.diamonds_package_2", "500 Diamonds", 4_000_000L)));
        // "1.260" uses a dot as the thousands separator: 1260 for 10 € is 126 per euro, 26%, which
        // rounds up to the next multiple of 5, +30%.
        assertEquals("+30%", bonus(one, sku("com.jalrabex.diamonds_package_3", "1.260 Diamonds", 10_000_000L)));
        // The special package shows no bonus despite a 400% better rate, and a null reference
        // below shows none either.
        assertEquals("", bonus(one, sku("com.jalrabex.diamonds_package_special", "500 Diamonds", 1_000_000L)));
        assertEquals("", bonus(null, sku("com.jalrabex.diamonds_package_3", "1.260 Diamonds", 10_000_000L)));
    }

    @Test
    public void starterPackageBuyersAreKeptPerUser() {
        // The flag is kept for each uid; marking it for bob leaves ann's flag as it was, and ann
        // keeps hers.
        StarterPackagePrefs buyers = component().levelStoreProvider.get();
        user("ann");
        assertFalse(buyers.hasBoughtStarterPackage());
        buyers.markStarterPackageBought();
        assertTrue(buyers.hasBoughtStarterPackage());
        user("bob");
        assertFalse(buyers.hasBoughtStarterPackage());
        buyers.markStarterPackageBought();
        user("ann");
        assertTrue(buyers.hasBoughtStarterPackage());
    }

    /**
     * The response code goes in as an Integer or a Long extra, or is left out for null, so missing
     * and long-typed codes can be fed in.
     */
    static Intent reply(Object responseCode, String data, String signature) {
        Intent intent = new Intent().putExtra("INAPP_PURCHASE_DATA", data).putExtra("INAPP_DATA_SIGNATURE", signature);
        if (responseCode instanceof Integer) {
            intent.putExtra("RESPONSE_CODE", (Integer) responseCode);
        } else if (responseCode instanceof Long) {
            intent.putExtra("RESPONSE_CODE", (Long) responseCode);
        }
        return intent;
    }

    @Test
    public void purchaseResultCodes() {
        IabHelper billing = new IabHelper(App.instance, PublicKeyHolder.PUBLIC_KEY);
        // The helper is marked as set up and waiting for an in-app purchase with request code
        // 1000, so onPurchaseResult processes results for that code.
        billing.setupDone = true;
        billing.requestCode = 1000;
        billing.purchasingItemType = IabHelper.ITEM_TYPE_INAPP;
        List<Integer> codes = new ArrayList<>();
        billing.purchaseListener = (result, purchase) -> codes.add(result.response);
        // Only the billing helper is given; the other dependencies are null and are not reached on
        // these paths.
        PurchaseHandler handler = new PurchaseHandler(null, billing, null, null, null);
        String data = "{\"productId\":\"com.jalrabex.diamonds_package_1\",\"purchaseToken\":\"t\"}";

        // A different request code is dropped before the listener is called.
        handler.onPurchaseResult(1001, Activity.RESULT_OK, reply(0, data, "c2ln"));
        assertEquals("another request's result", Arrays.asList(), codes);
        handler.onPurchaseResult(1000, Activity.RESULT_OK, null);
        handler.onPurchaseResult(1000, Activity.RESULT_OK, reply(0, data, "c2ln"));
        handler.onPurchaseResult(1000, Activity.RESULT_OK, reply(null, data, "c2ln"));
        // A Long code of 0 gets past the code check, so this case fails on the unparsable data.
        handler.onPurchaseResult(1000, Activity.RESULT_OK, reply(0L, "no json", "c2ln"));
        handler.onPurchaseResult(1000, Activity.RESULT_OK, reply(0, data, null));
        handler.onPurchaseResult(1000, Activity.RESULT_OK, reply(7, null, null));
        handler.onPurchaseResult(1000, Activity.RESULT_CANCELED, reply(0, data, "c2ln"));
        handler.onPurchaseResult(1000, 5, reply(0, data, "c2ln"));
        // no data -1002, the placeholder key fails every signature -1003 (a missing code counts as 0), bad JSON
        // -1002, no signature -1008, Play's own code passed on, cancelled -1005, any other result -1006
        assertEquals(Arrays.asList(-1002, -1003, -1003, -1002, -1008, 7, -1005, -1006), codes);
    }
}
