/*
 * Drives the in-app billing service binder: it reads owned purchases and SKU details into an
 * Inventory, opens the buy screen for an in-app SKU, consumes purchases and turns response codes
 * into text. Every public operation first passes checkNotDisposed and checkSetupDone, so
 * billingService must be bound and setupDone set before any query, purchase or consume. Service
 * errors are passed on with the service's own code, while the helper's own failures use negative
 * codes such as -1001 (remote exception), -1002 (bad response) and -1003 (signature check failed).
 * launchPurchaseFlow leaves its request code, listener and item type in fields for the code that
 * later handles the activity result.
 */
package com.jalrabex.utils.iap;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import app.billing.IabResult;
import app.billing.Inventory;
import app.billing.Purchase;
import app.billing.QueryInventoryRunnable;

import com.android.vending.billing.IInAppBillingService;

import lib.billing.util.security.ApiUtils;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's helper over the Play in-app billing service (API 3). Setup is done by
 * BillingRepository.loadInventory through a BillingServiceConnection, the purchase result is read by
 * PurchaseHandler.onPurchaseResult and consumption runs on a worker thread (ConsumePurchasesRunnable).
 * At most one asynchronous operation runs at a time (flagStartAsync / flagEndAsync).
 */
public class IabHelper {

    /**
     * Item type strings passed to the service; purchases and consumption here accept only
     * ITEM_TYPE_INAPP, and ITEM_TYPE_SUBS is used only for inventory queries.
     */
    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    public Context context;
    /**
     * Public key handed to ApiUtils.verifyPurchase for every owned purchase in queryPurchases.
     */
    public String signatureBase64;

    public boolean debugLog = false;
    public String debugTag = "IabHelper";

    /**
     * Only read in this class: checkSetupDone throws until it is true.
     */
    public boolean setupDone = false;
    /**
     * Checked first by every operation; once true, checkNotDisposed throws IllegalStateException,
     * not IabException.
     */
    public boolean disposed = false;
    /**
     * When false, queryInventory skips both the subscription purchase query and the subscription
     * details query.
     */
    public boolean subscriptionsSupported = false;
    public boolean subscriptionUpdateSupported = false;

    /**
     * The single async slot; asyncOperation names the holder for the error message and is "" while
     * the slot is free.
     */
    public boolean asyncInProgress = false;
    public String asyncOperation = "";

    /**
     * Every getPurchases, getSkuDetails, getBuyIntent and consumePurchase call goes through this
     * stub with API version 3.
     */
    public IInAppBillingService billingService;
    public ServiceConnection serviceConnection;

    /** Request code and listener of the purchase flow in progress, read back with its result. */
    public int requestCode;
    public OnIabPurchaseFinishedListener purchaseListener;
    public String purchasingItemType;

    public IabHelper(Context ctx, String base64PublicKey) {
        // The application context is kept so the helper holds no Activity; it supplies the package
        // name for each service call.
        context = ctx.getApplicationContext();
        signatureBase64 = base64PublicKey;
        logDebug("IAB helper created.");
    }

    public interface OnSetupFinishedListener {
        void onSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface QueryInventoryListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    /** Thrown when an asynchronous operation is asked for while another one is running. */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    public void checkNotDisposed() {
        if (disposed)
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) {
            logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    /**
     * Each successful claim must be paired with flagEndAsync, or every later async call fails with
     * IabAsyncInProgressException.
     */
    public void flagStartAsync(String operation) throws IabAsyncInProgressException {
        if (asyncInProgress)
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        asyncOperation = operation;
        asyncInProgress = true;
        logDebug("Starting async operation: " + operation);
    }

    /**
     * Releases the slot even if nothing held it.
     */
    public void flagEndAsync() {
        logDebug("Ending async operation: " + asyncOperation);
        asyncOperation = "";
        asyncInProgress = false;
    }

    /**
     * First half of queryInventoryAsync: checks the helper and claims the async slot, so an
     * overlapping operation is reported here.
     */
    public void prepareInventoryQuery() throws IabAsyncInProgressException {
        // The disposed check runs before the setup check, and the slot is claimed last, so a
        // failed check leaves the slot free.
        checkNotDisposed();
        checkSetupDone("queryInventory");
        flagStartAsync("refresh inventory");
    }

    /**
     * Second half: queries on a worker thread and calls the listener back on the calling thread
     * (which needs a Looper). prepareInventoryQuery must have run first.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
            QueryInventoryListener listener) {
        // Created on the calling thread so the worker can post the result back to it; a Handler
        // built this way throws on a thread without a Looper.
        Handler handler = new Handler();
        new Thread(new QueryInventoryRunnable(this, querySkuDetails, moreItemSkus, moreSubsSkus, listener, handler))
                .start();
    }

    /**
     * Owned purchases and, when asked, the details of the given SKUs plus every owned one. Owned
     * SKUs are marked purchased in their details. Blocking: call it off the main thread.
     */
    public Inventory queryInventory(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus)
            throws IabException {
        checkNotDisposed();
        checkSetupDone("queryInventory");
        try {
            Inventory inv = new Inventory();
            // Owned in-app purchases are read first so querySkuDetails can add their SKUs to the
            // details request.
            int response = queryPurchases(inv, ITEM_TYPE_INAPP);
            // Any non-zero code aborts the whole refresh and the partly filled Inventory is
            // dropped; a -1003 from a failed signature check fails it even though the verified
            // purchases were collected.
            if (response != 0)
                throw new IabException(response, "Error refreshing inventory (querying owned items).");
            if (querySkuDetails) {
                response = querySkuDetails(ITEM_TYPE_INAPP, inv, moreItemSkus);
                if (response != 0)
                    throw new IabException(response, "Error refreshing inventory (querying prices of items).");
            }
            // Subscriptions follow the same order as in-app items: owned purchases first, then
            // their details.
            if (subscriptionsSupported) {
                response = queryPurchases(inv, ITEM_TYPE_SUBS);
                if (response != 0)
                    throw new IabException(response, "Error refreshing inventory (querying owned subscriptions).");
                if (querySkuDetails) {
                    response = querySkuDetails(ITEM_TYPE_SUBS, inv, moreSubsSkus);
                    if (response != 0)
                        throw new IabException(response, "Error refreshing inventory (querying prices of subscriptions).");
                }
            }
            // Marks the details of each owned SKU as purchased; with querySkuDetails false the
            // skuMap is empty, so nothing is marked.
            for (Purchase purchase : inv.purchaseMap.values()) {
                SkuDetails details = inv.skuMap.get(purchase.sku);
                if (details != null)
                    details.setPurchased(true);
            }
            return inv;
        } catch (RemoteException e) {
            // Service failures map to -1001; parse failures in Purchase or SkuDetails map to
            // -1002.
            throw new IabException(-1001, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new IabException(-1002, "Error parsing JSON response while refreshing inventory.", e);
        }
    }

    private int queryPurchases(Inventory inv, String itemType) throws JSONException, RemoteException {
        logDebug("Querying owned items, item type: " + itemType);
        boolean verificationFailed = false;
        // Null on the first call; the loop repeats while the service returns a non-empty
        // continuation token, adding each page to the same map.
        String continueToken = null;
        do {
            Bundle ownedItems = billingService.getPurchases(3, context.getPackageName(), itemType, continueToken);
            int response = getResponseCodeFromBundle(ownedItems);
            if (response != 0) {
                logDebug("getPurchases() failed: " + getResponseDesc(response));
                // An error on a later page returns at once, but entries from earlier pages stay in
                // inv.
                return response;
            }
            ArrayList<String> skus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            ArrayList<String> data = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // The three lists run in parallel and are read by the same index i.
            if (skus == null || data == null || signatures == null) {
                logError("Bundle returned from getPurchases() doesn't contain required fields.");
                return -1002;
            }
            for (int i = 0; i < data.size(); i++) {
                // Unverified purchases are left out and fail the whole query.
                if (ApiUtils.verifyPurchase(signatureBase64, data.get(i), signatures.get(i))) {
                    Purchase purchase = new Purchase(itemType, data.get(i), signatures.get(i));
                    // Keyed by SKU, so a second purchase of the same SKU replaces the first.
                    inv.purchaseMap.put(purchase.sku, purchase);
                } else {
                    logError("Purchase signature verification FAILED for sku " + skus.get(i) + ". Not adding item.");
                    verificationFailed = true;
                }
            }
            continueToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
        } while (!TextUtils.isEmpty(continueToken));
        // A failed signature does not stop the loop: valid purchases are still added, but -1003 is
        // returned so queryInventory throws.
        return verificationFailed ? -1003 : 0;
    }

    private int querySkuDetails(String itemType, Inventory inv, List<String> moreSkus)
            throws RemoteException, JSONException {
        // Builds a list without duplicates: SKUs of owned purchases of this type first, then
        // moreSkus; a null moreSkus asks only for owned ones.
        ArrayList<String> skuList = new ArrayList<>();
        for (Purchase purchase : inv.purchaseMap.values()) {
            if (purchase.itemType.equals(itemType) && !skuList.contains(purchase.sku))
                skuList.add(purchase.sku);
        }
        if (moreSkus != null) {
            for (String sku : moreSkus) {
                if (!skuList.contains(sku))
                    skuList.add(sku);
            }
        }
        // With nothing to ask for, it reports success without calling the service.
        if (skuList.isEmpty())
            return 0;

        // The service answers at most 20 SKUs per call.
        for (int start = 0; start < skuList.size(); start += 20) {
            Bundle query = new Bundle();
            query.putStringArrayList("ITEM_ID_LIST",
                    new ArrayList<>(skuList.subList(start, Math.min(start + 20, skuList.size()))));
            Bundle details = billingService.getSkuDetails(3, context.getPackageName(), itemType, query);
            ArrayList<String> responseList = details.getStringArrayList("DETAILS_LIST");
            // The detail list is read first and the response code only when the list is missing;
            // because a missing code counts as 0, a bundle with neither list nor code becomes
            // -1002.
            if (responseList == null) {
                int response = getResponseCodeFromBundle(details);
                if (response != 0) {
                    logDebug("getSkuDetails() failed: " + getResponseDesc(response));
                    return response;
                }
                logError("getSkuDetails() returned a bundle with neither an error nor a detail list.");
                return -1002;
            }
            for (String json : responseList) {
                SkuDetails sku = new SkuDetails(itemType, json);
                // Keyed by productId; details from earlier batches stay in skuMap if a later batch
                // fails.
                inv.skuMap.put(sku.getSku(), sku);
            }
        }
        return 0;
    }

    /**
     * Starts the Play purchase screen for an in-app SKU. Its result comes back through the
     * activity's onActivityResult with this request code; a failure to start is reported to the
     * listener at once with a null purchase.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener)
            throws IabAsyncInProgressException {
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        // Each failure path below releases the slot before telling the listener, so a listener
        // that starts another operation is not refused; a successful launch leaves the slot
        // claimed while the buy screen is open.
        flagStartAsync("launchPurchaseFlow");
        IabResult result;
        try {
            logDebug("Constructing buy intent for " + sku + ", item type: " + ITEM_TYPE_INAPP);
            // The last argument is an empty developer payload.
            Bundle buyIntentBundle = billingService.getBuyIntent(3, context.getPackageName(), sku, ITEM_TYPE_INAPP, "");
            int response = getResponseCodeFromBundle(buyIntentBundle);
            if (response != 0) {
                logError("Unable to buy item, Error response: " + getResponseDesc(response));
                flagEndAsync();
                result = new IabResult(response, "Unable to buy item");
                if (listener != null)
                    listener.onIabPurchaseFinished(result, null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            logDebug("Launching buy intent for " + sku + ". Request code: " + requestCode);
            // Stored only after a buy intent was obtained, for the handler of the activity result
            // to match the request code and call this listener.
            this.requestCode = requestCode;
            purchaseListener = listener;
            purchasingItemType = ITEM_TYPE_INAPP;
            // The empty Intent and zero flags add no fill-in data or flag changes to the sender.
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            logError("SendIntentException while launching purchase flow for sku " + sku);
            flagEndAsync();
            result = new IabResult(-1004, "Failed to send intent.");
            if (listener != null)
                listener.onIabPurchaseFinished(result, null);
        } catch (RemoteException e) {
            logError("RemoteException while launching purchase flow for sku " + sku);
            flagEndAsync();
            result = new IabResult(-1001, "Remote exception while starting purchase flow");
            if (listener != null)
                listener.onIabPurchaseFinished(result, null);
        }
    }

    /**
     * Consumes an owned in-app purchase, so it can be bought again. Blocking: call it off the main
     * thread.
     */
    public void consume(Purchase purchase) throws IabException {
        checkNotDisposed();
        checkSetupDone("consume");
        // Any type other than in-app, such as a subscription, is refused with -1010 before the
        // service is called.
        if (!ITEM_TYPE_INAPP.equals(purchase.itemType))
            throw new IabException(-1010, "Items of type '" + purchase.itemType + "' can't be consumed.");
        // The service identifies the purchase by its token, so a missing token fails with -1007
        // without a service call.
        if (TextUtils.isEmpty(purchase.token)) {
            logError("Can't consume " + purchase.sku + ". No token.");
            throw new IabException(-1007, "PurchaseInfo is missing token for sku: " + purchase.sku);
        }
        try {
            logDebug("Consuming sku: " + purchase.sku + ", token: " + purchase.token);
            // consumePurchase answers with a bare code rather than a bundle.
            int response = billingService.consumePurchase(3, context.getPackageName(), purchase.token);
            // A non-zero code is thrown with that code; for example, 8 reads "Item not owned".
            if (response != 0) {
                logDebug("Error consuming sku " + purchase.sku + ". " + getResponseDesc(response));
                throw new IabException(response, "Error consuming sku " + purchase.sku);
            }
            logDebug("Successfully consumed sku: " + purchase.sku);
        } catch (RemoteException e) {
            throw new IabException(-1001, "Remote exception while consuming sku " + purchase.sku, e);
        }
    }

    /** Told by the purchase callback that consuming a purchase failed; the purchase stays owned. */
    public void onConsumeFailed() {
        logError("Consume failed: the purchase stays owned and can be redeemed later.");
    }

    public int getResponseCodeFromBundle(Bundle bundle) {
        // The code may arrive as Integer or Long; a missing code counts as 0 (OK), and any other
        // type throws an unchecked RuntimeException rather than IabException.
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            logDebug("Bundle with null response code, assuming OK (known issue)");
            return 0;
        } else if (code instanceof Integer) {
            return (Integer) code;
        } else if (code instanceof Long) {
            // A Long code is narrowed to int.
            return (int) ((Long) code).longValue();
        }
        logError("Unexpected type for bundle response code: " + code.getClass().getName());
        throw new RuntimeException("Unexpected type for bundle response code: " + code.getClass().getName());
    }

    /**
     * Text for a billing response code (0..8) or a helper code (-1001..-1010), e.g. "3:Billing
     * Unavailable".
     */
    public static String getResponseDesc(int code) {
        // Each billing code equals its index in this array.
        String[] billingMessages = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        String[] helperMessages = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/"
                + "-1009:Subscriptions not available/-1010:Invalid consumption attempt").split("/");
        // Helper codes are found at index -1000 - code: -1003 gives index 3, "-1003:Purchase
        // signature verification failed", and -1011 gives index 11, past the 11 entries, so it
        // returns "-1011:Unknown IAB Helper Error".
        if (code <= -1000) {
            int index = -1000 - code;
            if (index >= 0 && index < helperMessages.length)
                return helperMessages[index];
            return code + ":Unknown IAB Helper Error";
        }
        // Codes from -999 to -1 and above 8 get the generic text, e.g. 9 gives "9:Unknown".
        if (code < 0 || code >= billingMessages.length)
            return code + ":Unknown";
        return billingMessages[code];
    }

    /**
     * Debug messages are written only when debugLog is true, while logError always writes, with
     * its own prefix.
     */
    public void logDebug(String msg) {
        if (debugLog)
            Log.d(debugTag, msg);
    }

    public void logError(String msg) {
        Log.e(debugTag, "In-app billing error: " + msg);
    }
}
