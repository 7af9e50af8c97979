/*
 * Builds the store catalog shown for purchases. Two server item lists are fetched in parallel and
 * wrapped in a ProductCatalog. The catalog then gets two locally made free entries, is priced and
 * described by the in-app billing helper, and is marked with the player's current licenses.
 * loadInventory is the entry point and runs billing setup first when the helper is not yet set up;
 * ensureInventory runs the rest or returns the cached catalog. cachedInventory is the shared state
 * read by getMonthlyVip and written by ensureInventory and queryInventory, and errors pass through
 * AppHelpers.toErrorResult.
 */
package app.game;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;

import app.helpers.AppHelpers;
import app.purchase.store.PurchaseHandler;
import app.billing.Inventory;
import app.billing.BillingServiceConnection;
import app.billing.IabResult;
import app.core2.Logger2;
import app.prefs.StarterPackagePrefs;
import app.prefs.SpecialOffers;
import tournament.ProductCatalog;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.InAppItem;
import com.jalrabex.model.LicenseItem;
import com.jalrabex.utils.iap.IabException;
import com.jalrabex.utils.iap.IabHelper;
import com.jalrabex.utils.iap.SkuDetails;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class BillingRepository {

    public static final String TAG = PurchaseHandler.class.getSimpleName();

    /**
     * Last Inventory returned by the store query; it is assigned before the success check, so it
     * also holds the result of a failed query.
     */
    public Inventory skuProvider;

    public ApiRequests api;

    public Context context;

    public StarterPackagePrefs starterPackagePrefs;

    public SpecialOffers specialOffers;

    public IabHelper billingHelper;

    /**
     * Catalog shared across loads; it is replaced when the server lists arrive and again when the
     * store query succeeds.
     */
    public ProductCatalog cachedInventory;

    /**
     * When setup is still pending, the setup steps run inside Single.create on subscription, and
     * only the setup listener lets the chain continue to ensureInventory. That listener emits
     * success whatever IabResult it receives, including the unavailable-service result, so
     * ensureInventory runs in that case too.
     */
    public Single<ProductCatalog> loadInventory(boolean useCache) {
        if (billingHelper.setupDone) {
            return ensureInventory(useCache);
        } else {
            return Single.create(emitter -> {
                IabHelper.OnSetupFinishedListener setupListener = result -> {
                    emitter.onSuccess(new Object());
                };

                billingHelper.checkNotDisposed();
                // A throw inside Single.create is delivered as this Single's error, which
                // onErrorResumeNext then maps.
                if (billingHelper.setupDone) throw new IllegalStateException("IAB helper is already set up.");

                if (billingHelper.debugLog) Log.d(billingHelper.debugTag, "Starting in-app billing setup."); // 1 - we only log if the logs are enabled
                billingHelper.serviceConnection = new BillingServiceConnection(billingHelper, setupListener);
                Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                serviceIntent.setPackage("com.android.vending"); // 2 - connect to In App Billing Service only on android market
                List<ResolveInfo> intentServices = billingHelper.context.getPackageManager().queryIntentServices(serviceIntent, 0); // 3 - look up the services matching the com.android.vending.billing.InAppBillingService.BIND action in the com.android.vending package
                if (intentServices == null || intentServices.isEmpty()) { if (setupListener != null) setupListener.onSetupFinished(new IabResult(3, "Billing service unavailable on device.")); } // 4 - check if the service is available
                else billingHelper.context.bindService(serviceIntent, billingHelper.serviceConnection, 1); // 5 - bind to the billing service if it responds properly
            })
                    .flatMap(result -> ensureInventory(useCache))
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(throwable -> {
                        return AppHelpers.toErrorResult(throwable);
                    });
        }
    }

    /**
     * Returns the cached catalog only when caching is requested, a catalog exists and it is not
     * reported expired. Otherwise it runs the full pipeline: both server lists, free items, store
     * query, then licenses. Each stage is a flatMap, so a failure at any stage skips the rest and
     * surfaces as the mapped error.
     */
    public final Single<ProductCatalog> ensureInventory(boolean useCache) {
        // 1 - check to see if we have a cache ready to use and that it is valid
        if (useCache && cachedInventory != null && !cachedInventory.isExpired()) {
            return Single.just(cachedInventory) // wrap an observable around the cache object
                    .subscribeOn(Schedulers.io()) // prepare to change threads
                    .observeOn(AndroidSchedulers.mainThread()) // deliver the cached object on the main thread
                    .onErrorResumeNext(throwable -> AppHelpers.toErrorResult(throwable));
        }


        // Both requests run in parallel; the zip function runs only after both succeed, and an
        // error in either one ends the zip.
        return Single.zip(
                api.getAvailableDiamondItems(2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(t -> AppHelpers.toErrorResult(t)),
                api.getAvailableItems(2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(t -> AppHelpers.toErrorResult(t)),
                (inAppItems, subscriptionItems) -> {
                    // cachedInventory points at this catalog from here on, before store details or
                    // licenses are added, so getMonthlyVip can read it while it is still being
                    // filled.
                    cachedInventory = new ProductCatalog();
                    cachedInventory.inAppItems = inAppItems;
                    cachedInventory.subscriptionItems = subscriptionItems;
                    return cachedInventory;
                })
                .flatMap(this::addFreeItems)
                .flatMap(this::queryInventory)
                .flatMap(this::refreshLicenses)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return AppHelpers.toErrorResult(throwable);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return AppHelpers.toErrorResult(throwable);
                });
    }

    /**
     * Adds two entries that do not come from the store, built from string resources with fixed
     * SKUs: the gems entry becomes footerSku and the coins entry becomes trailingSku. The same
     * catalog object is emitted.
     */
    public final Single<ProductCatalog> addFreeItems(ProductCatalog catalog) {
        SkuDetails detailsCoins = new SkuDetails();
        detailsCoins.setTitle(context.getString(R.string.purchase_free_coins_item_title));
        detailsCoins.setSubtitle(context.getString(R.string.purchase_free_coins_item_subtitle));
        detailsCoins.setSku("com.jalrabex.free_coins");
        detailsCoins.setActionText(context.getString(R.string.purchase_free_item_action));

        SkuDetails detailsGems = new SkuDetails();
        detailsGems.setTitle(context.getString(R.string.purchase_free_gems_item_title));
        detailsGems.setSubtitle(context.getString(R.string.purchase_free_gems_item_subtitle));
        detailsGems.setSku("com.jalrabex.free_gems");
        detailsGems.setActionText(context.getString(R.string.purchase_free_item_action));

        catalog.footerSku = detailsGems;
        catalog.trailingSku = detailsCoins;

        return Single.just(catalog);
    }

    /**
     * Returns null when no catalog is cached yet and starts a fresh load with empty callbacks; a
     * call made after that load has filled the cache gets the VIP details from it.
     */
    public SkuDetails getMonthlyVip() {
        if (cachedInventory == null) {
            loadInventory(false).subscribe(allItems -> {}, err -> {});
            return null;
        }

        return cachedInventory.findSkuDetails("com.jalrabex.1_month_vip");
    }

    /**
     * Collects every SKU to price from both server lists, adds two promotional SKUs at the front,
     * then asks the billing helper for their details. Example: in-app [a, b], subscriptions [c]
     * and the starter package not bought give [special_offer_vip, diamonds_package_special, a, b,
     * c], because the VIP SKU is inserted at index 0 last. Once hasBoughtStarterPackage is true,
     * the starter SKU is left out.
     */
    public final Single<ProductCatalog> queryInventory(final ProductCatalog profitItems) {
        final List<InAppItem> inAppItems = profitItems.inAppItems;
        final List<InAppItem> subscriptions = profitItems.subscriptionItems;

        final List<String> skuList = new ArrayList<>();

        for (InAppItem item : inAppItems) {
            skuList.add(item.getSku());
        }

        for (InAppItem item : subscriptions) {
            skuList.add(item.getSku());
        }

        if (!skuList.contains("com.jalrabex.diamonds_package_special") && !starterPackagePrefs.hasBoughtStarterPackage()) {
            skuList.add(0, "com.jalrabex.diamonds_package_special");
        }

        if (!skuList.contains("com.jalrabex.special_offer_vip")) {
            skuList.add(0, "com.jalrabex.special_offer_vip");
        }

        return Single.create(source -> {
            try {
                billingHelper.prepareInventoryQuery();

                // 1 - check the available inventory for sku purchases
                billingHelper.queryInventoryAsync(true, skuList, null, (result, inv) -> {
                    skuProvider = inv;

                    // A failed query is logged and reported as the load's error; the half-built
                    // catalog expires, so no later load serves it from the cache.
                    if (!result.isSuccess()) {
                        Logger2.logError(TAG, AppHelpers.newBuilder("error: ")
                                .append(result.message)
                                .toString());
                        profitItems.refreshExpiry();
                        source.onError(new IabException(result));
                        return;
                    }

                    // In-app items fill extraSkus and subscriptions fill allSkus; toSkuDetails
                    // copies each item's icon and category onto the store details.
                    profitItems.extraSkus = toSkuDetails(inAppItems, inv);
                    profitItems.allSkus = toSkuDetails(subscriptions, inv);

                    // The promotional SKUs are looked up directly in skuMap; a SKU the store did
                    // not return gives null and leaves that catalog slot as it was.
                    SkuDetails starterPackage = inv.skuMap.get("com.jalrabex.diamonds_package_special");
                    if (starterPackage != null) {
                        starterPackage.setCategory("diamonds");
                        profitItems.headerSku = starterPackage;
                    }

                    SkuDetails vip = inv.skuMap.get("com.jalrabex.special_offer_vip");
                    if (vip != null) {
                        profitItems.specialSku = vip;
                    }

                    // Loads running side by side each replace the cache; the completed one is kept.
                    cachedInventory = profitItems;
                    source.onSuccess(profitItems);
                });
            } catch (IabHelper.IabAsyncInProgressException ex) {
                profitItems.refreshExpiry();
                source.onError(ex);
            }
        });
    }

    /**
     * Empty static callbacks shaped like RxJava error and success consumers.
     */
    public static void onSkuError(Throwable throwable) throws Exception {}

    public static void onSkuSuccess(ProductCatalog inv) throws Exception {
        // do nothing
    }

    /**
     * Fetches the player's licenses and marks each matching SKU in the catalog as purchased with
     * its expiration date. When several licenses pass the vip/boost test, each one saves its date
     * in turn, so the last one in the response is kept.
     */
    public final Single<ProductCatalog> refreshLicenses(ProductCatalog profitItems) {
        return api.getCurrentLicenses()
                .subscribeOn(Schedulers.io())
                .flatMap(result -> {
                    for (LicenseItem item : result.body()) {
                        SkuDetails skuDetails = profitItems.findSkuDetails(item.getSku());
                        // Any SKU containing "vip" or "boost", such as com.jalrabex.1_month_vip,
                        // updates the shared expiration.
                        if (item.getSku().contains("vip") || item.getSku().contains("boost")) {
                            specialOffers.saveBoosterExpiry(item.getExpirationDate());
                        }

                        // A license whose SKU is not in the catalog can still update the shared
                        // expiry above, but marks no entry.
                        if (skuDetails != null) {
                            skuDetails.setExpirationDate(item.getExpirationDate());
                            skuDetails.setPurchased(true);
                        }
                    }

                    return Single.just(profitItems);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static void onLicenseSuccess(ProductCatalog inv) throws Exception {
        // do nothing
    }

    public static void onLicenseError(Throwable throwable) throws Exception {
        // do nothing
    }

    /**
     * Builds store details in the order of the server list, skipping null items, items without a
     * SKU and the 7-day boost SKU. Example: [x, null, boost.days.7, y] gives details for x and y
     * only.
     */
    public final ArrayList<SkuDetails> toSkuDetails(List<InAppItem> inAppItems, Inventory inv) {
        ArrayList<SkuDetails> extraSkus = new ArrayList<>();
        for (InAppItem item : inAppItems) {
            if (item == null || item.getSku() == null) continue;
            if (item.getSku().equals("com.jalrabex.boost.days.7")) continue;

            SkuDetails skuDetails = inv.getSkuDetails(item.getSku());
            skuDetails.setIconUrl(item.getIconUrl());
            skuDetails.setCategory(item.getCategory());

            extraSkus.add(skuDetails);
        }
        return extraSkus;
    }
}
