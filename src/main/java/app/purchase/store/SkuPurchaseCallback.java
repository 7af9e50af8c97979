package app.purchase.store;

import android.os.Handler;

import app.core2.Logger2;
import app.billing.ConsumePurchasesRunnable;
import app.billing.Purchase;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.utils.iap.IabHelper;
import com.jalrabex.utils.iap.SkuDetails;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import app.core.PrefHelper;

/**
 * Handles the response for a purchase sent by PurchaseHandler.sendPurchaseToBackend. Success
 * consumes the purchase; each failure path offers a retry with the same purchase and details.
 */
public class SkuPurchaseCallback implements RequestCallback.RequestCallbackContract<Void> {

    public final SkuDetails details;
    public final Purchase dialog;
    public final PurchaseHandler owner;

    public SkuPurchaseCallback(PurchaseHandler purchaseHandler, Purchase itemPurchase, SkuDetails sku) {
        owner = purchaseHandler;
        dialog = itemPurchase;
        details = sku;
    }

    @Override
    public void onNoConnection() {
        owner.view.showNoInternetDialog(() ->
                owner.sendPurchaseToBackend(dialog, details));
    }

    @Override
    public void onSuccessfulResponse(Response<Void> response) {
        try {
            // The special offer is tracked on the server response, before consumption is known.
            if (dialog.sku.equals("com.jalrabex.diamonds_package_special"))
                owner.tracker.markStarterPackageBought();

            IabHelper helper = owner.billing;
            IabHelper.OnConsumeFinishedListener listener = (purchase, result) -> {
                Logger2.logDebug(PurchaseHandler.TAG, "onConsumeFinished: consumed?: " + result.isSuccess());

                // On success, the profile is reloaded, the session refreshed and a message shown.
                // If details is null, nothing else is recorded. Gem packages store the purchase
                // time in preferences; other packages expire the cached catalog, so its licenses
                // are reloaded.
                if (result.isSuccess()) {
                    App.instance.loadProfile();
                    owner.metaStateLoader.loadMetaState().subscribe(IgnoreMetaStateConsumer.instance, error -> Logger2.logDebug(PurchaseHandler.TAG, "loadMetaState failed: " + error));
                    owner.view.showMessage(purchase.sku);
                    if (details != null)
                        if (details.isGemPackage())
                            PrefHelper.setLongPref(owner.preferences.context, "PREFS_SPECIAL_OFFER_HAS_BOUGHT_GEMS", System.currentTimeMillis());
                        else
                            owner.repository.cachedInventory.refreshExpiry();
                } else {
                    // On failure, the billing helper is told and the error is shown.
                    owner.billing.onConsumeFailed();
                    owner.view.showPurchaseError(result);
                }
            };
            // If another async operation is in progress, the exception is logged below and nothing
            // is consumed.
            helper.checkNotDisposed();
            helper.checkSetupDone("consume");
            List list = new ArrayList<>();
            list.add(dialog);
            // Bound to the calling thread's Looper, so the consume listener is called back on this
            // thread; this method must run on a thread with a Looper.
            Handler handler = new Handler();
            helper.flagStartAsync("consume");
            // Consume the purchase on a background thread; the listener is called through the handler
            new Thread(new ConsumePurchasesRunnable(helper, list, listener, handler)).start();
        } catch (IabHelper.IabAsyncInProgressException e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onUnknownFailure(Throwable throwable) {
        Crashlytics.logException(throwable);
        owner.view.showValidationError(null, () ->
                owner.sendPurchaseToBackend(dialog, details));
    }

    @Override
    public void onValidationErrorResponse(Response<Void> response) {
        owner.view.showValidationError(response, () ->
                owner.sendPurchaseToBackend(dialog, details));
    }

}
