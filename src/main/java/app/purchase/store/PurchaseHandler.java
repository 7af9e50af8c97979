/*
 * Drives the store screen: loads the product list from the billing repository into the view,
 * launches the platform purchase flow for a chosen product, and forwards each purchase's JSON and
 * signature to the backend. The callback registered in startPurchaseFlow sends successful
 * purchases to the backend and reports failures to the view. onPurchaseResult must be fed the host
 * activity's results; it decodes them into an IabResult and notifies the billing helper's pending
 * purchase listener.
 */
package app.purchase.store;

import lib.billing.util.security.ApiUtils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.billing.IabResult;
import app.billing.Inventory;
import app.billing.Purchase;
import app.di.AppComponent;
import app.core2.AppServices;
import app.core2.Logger2;
import app.game.BillingRepository;
import app.game.MetaStateLoader;
import app.prefs.SpecialOffers;
import app.prefs.StarterPackagePrefs;
import tournament.ProductCatalog;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.AndroidReceipt;
import com.jalrabex.model.PurchaseRequest;
import com.jalrabex.utils.iap.IabHelper;
import com.jalrabex.utils.iap.SkuDetails;
import com.crashlytics.android.Crashlytics;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 * Presenter for the store screen. The constructor assigns the passed collaborators first and then
 * injects the rest, so repository and metaStateLoader are null until construction ends.
 */
public class PurchaseHandler implements BillingHost {

	public final static String TAG = "D";

	public final PurchaseView view;

	public BillingRepository repository;

	public MetaStateLoader metaStateLoader;

	public IabHelper billing;
	public ApiRequests api;
	public SpecialOffers preferences;
	public StarterPackagePrefs tracker;

	public PurchaseHandler(final PurchaseView host, final IabHelper billingManager,
			final ApiRequests backend, final SpecialOffers offers,
			final StarterPackagePrefs starterOffer) {

		view = host;
		billing = billingManager;
		api = backend;
		preferences = offers;
		tracker = starterOffer;
		((AppComponent) AppServices.component).notificationMembersInjector.injectMembers(this);
	}

	/**
	 * Shows progress, then loads the inventory asynchronously; on success the catalog builds the
	 * list using the showDiamond and animate flags and the view shows it, and on failure
	 * onLoadError picks the dialog.
	 */
	public void loadSkus(final boolean useDefaultSku, final boolean showDiamond, final boolean animate) {

		view.showProgress();

		repository.loadInventory(useDefaultSku)
				.subscribe(catalog -> {

					List<SkuDetails> list = catalog
							.buildSkuList(showDiamond, animate);

					view.showSkus(list);

				}, this::onLoadError);
	}

	/**
	 * Network failures (IOException) open the no-internet dialog and every other error opens the
	 * validation error; both receive null, so neither carries a retry action or a response.
	 */
	public final void onLoadError(final Throwable ex) {

		if (ex instanceof IOException) {
			view.showNoInternetDialog(null);
		} else {
			view.showValidationError(null, null);
		}
	}

	/**
	 * Looks up the stored Purchase for the sku's id in the repository's inventory and resends it
	 * to the backend; the map must hold an entry for that id, because sendPurchaseToBackend reads
	 * the purchase's JSON and signature.
	 */
	public void purchaseSku(final SkuDetails sku) {

		Inventory inventory = repository.skuProvider;

		String id = sku.getSku();

		sendPurchaseToBackend(inventory.purchaseMap.get(id), sku);
	}

	/**
	 * Returns the cached catalog's special sku; when no catalog is cached it starts an inventory
	 * load and returns null at once, so callers must handle null.
	 */
	public SkuDetails getCachedSku(){

		BillingRepository repo = repository;
		ProductCatalog catalog = repo.cachedInventory;
		SkuDetails details;
		if (catalog == null) {
			// nothing cached yet, start loading in the background
			repo.loadInventory(false).subscribe(BillingRepository::onSkuSuccess, BillingRepository::onSkuError);
			details = null;
		} else {
			details = catalog.specialSku;
		}
		return details;
	}

	/**
	 * Set once the first purchase callback of the current flow has been handled; startPurchaseFlow
	 * resets it so a new flow is processed again.
	 */
	public boolean flowDone;

	public void startPurchaseFlow(final Activity host, final SkuDetails item) {

		try {
			flowDone = false;
			Logger2.logDebug(TAG,"startPurchaseFlow");
			// Clears the helper's async flag before launching; if the launch still throws an
			// async-in-progress exception or a null pointer, it is only logged to Crashlytics and
			// the view is not told.
			billing.flagEndAsync();

			// 1000 is the request code for this flow; on success the purchase goes to the backend
			// together with the selected item, otherwise the view shows the error.
			billing.launchPurchaseFlow(host, item.getSku(), 1000, (result, purchase) -> {

				// only the first callback of a flow is handled
				if(flowDone) {
					return;
				}
				Logger2.logDebug(TAG,"onIabPurchaseFinished: result: " + result.response + " - " + result.message);

				if (result.isSuccess()) {
					sendPurchaseToBackend(purchase, item);

				} else {
					view.showPurchaseError(result);
				}
				flowDone = true;
			});


		} catch (NullPointerException n) {
			Crashlytics.logException(n);
		} catch (IabHelper.IabAsyncInProgressException e) {
			Crashlytics.logException(e);
		}
	}

	/**
	 * Wraps the purchase's original JSON and signature in an android receipt and posts it without
	 * blocking; SkuPurchaseCallback handles the reply and receives this handler, the purchase and
	 * the sku.
	 */
	public final void sendPurchaseToBackend(final Purchase purchase, final SkuDetails skuDetails) {

		PurchaseRequest request = new PurchaseRequest();
		request.setType("android");

		AndroidReceipt receipt = new AndroidReceipt();
		receipt.setData(purchase.originalJson);
		receipt.setSignature(purchase.signature);
		request.setAndroidReceipt(receipt);

		api.sendPurchaseToBackend(request)
			.enqueue(new RequestCallback<>(new SkuPurchaseCallback(this, purchase, skuDetails)));
	}

	// Handles the billing activity result and reports it to the pending purchase listener
	public void onPurchaseResult(int requestCode, int resultCode, Intent data) {

		// Results for other request codes are ignored; the helper state checks and the clearing of
		// its async flag run before anything is decoded.
		if (requestCode == billing.requestCode) {
			billing.checkNotDisposed();
			billing.checkSetupDone("handleActivityResult");
			billing.flagEndAsync();
			// Every outcome below reports through billing.purchaseListener and is skipped silently
			// when no listener is set; a missing intent reports -1002 with no purchase.
			if (data == null) {
				billing.logError("Null data in IAB activity result.");
				IabResult result = new IabResult(-1002, "Null data in IAB result");
				IabHelper.OnIabPurchaseFinishedListener listener = billing.purchaseListener;
				if (listener != null) {
					listener.onIabPurchaseFinished(result, null);
				}
			} else {
				// The response code may be absent, an Integer or a Long: absent is taken as 0, a
				// Long such as 7L is narrowed to 7, and any other type throws a RuntimeException
				// after its class name is logged.
				Object responseValue = data.getExtras().get("RESPONSE_CODE");
				int responseCode;
				if (responseValue == null) {
					billing.logError("Intent with no response code, assuming OK (known issue)");
					responseCode = 0;
				} else if (responseValue instanceof Integer) {
					responseCode = (Integer) responseValue;
				} else {
					if (!(responseValue instanceof Long)) {
						billing.logError("Unexpected type for intent response code.");
						billing.logError(responseValue.getClass().getName());
						throw new RuntimeException("Unexpected type for intent response code: "
								+ responseValue.getClass().getName());
					}
					responseCode = (int) ((Long) responseValue).longValue();
				}
				String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
				String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
				// Only RESULT_OK with response code 0 counts as a completed purchase.
				if (resultCode == Activity.RESULT_OK && responseCode == 0) {
					if (billing.debugLog) {
						Log.d(billing.debugTag, "Successful resultcode from purchase activity.");
					}
					billing.logDebug("Purchase data: " + purchaseData);
					billing.logDebug("Data signature: " + dataSignature);
					billing.logDebug("Extras: " + data.getExtras());
					billing.logDebug("Expected item type: " + billing.purchasingItemType);
					// Both the purchase data and its signature are needed; if either is missing
					// the result is -1008 with no purchase.
					if (purchaseData != null && dataSignature != null) {
						Purchase purchase;
						try {
							purchase = new Purchase(billing.purchasingItemType, purchaseData, dataSignature);
							String sku = purchase.sku;
							// A failed signature check reports -1003 and, unlike the other
							// failures, still passes the parsed purchase to the listener.
							if (!ApiUtils.verifyPurchase(billing.signatureBase64, purchaseData, dataSignature)) {
								billing.logError("Purchase signature verification FAILED for sku " + sku);
								IabResult result = new IabResult(-1003, "Signature verification failed for sku " + sku);
								IabHelper.OnIabPurchaseFinishedListener listener = billing.purchaseListener;
								if (listener != null) {
									listener.onIabPurchaseFinished(result, purchase);
								}
								return;
							}
							if (billing.debugLog) {
								Log.d(billing.debugTag, "Purchase signature successfully verified.");
							}
						} catch (JSONException e) {
							// Unparseable purchase data reports -1002 with no purchase.
							billing.logError("Failed to parse purchase data.");
							e.printStackTrace();
							IabResult result = new IabResult(-1002, "Failed to parse purchase data.");
							IabHelper.OnIabPurchaseFinishedListener listener = billing.purchaseListener;
							if (listener != null) {
								listener.onIabPurchaseFinished(result, null);
							}
							return;
						}
						// Reached only after parsing and signature verification have both
						// succeeded, so the listener gets code 0 and the purchase.
						IabHelper.OnIabPurchaseFinishedListener listener = billing.purchaseListener;
						if (listener != null) {
							listener.onIabPurchaseFinished(new IabResult(0, "Success"), purchase);
						}
					} else {
						billing.logError("BUG: either purchaseData or dataSignature is null.");
						billing.logDebug("Extras: " + data.getExtras().toString());
						IabResult result = new IabResult(-1008, "IAB returned null purchaseData or dataSignature");
						IabHelper.OnIabPurchaseFinishedListener listener = billing.purchaseListener;
						if (listener != null) {
							listener.onIabPurchaseFinished(result, null);
						}
					}
				} else if (resultCode == Activity.RESULT_OK) {
					// The activity returned OK but billing reported a nonzero code, which is
					// passed through unchanged; a response of 7, for example, arrives as result
					// code 7.
					billing.logDebug("Result code was OK but in-app billing response was not OK: "
							+ IabHelper.getResponseDesc(responseCode));
					if (billing.purchaseListener != null) {
						IabResult result = new IabResult(responseCode, "Problem purchashing item.");
						billing.purchaseListener.onIabPurchaseFinished(result, null);
					}
				} else if (resultCode == Activity.RESULT_CANCELED) {
					// A cancelled activity maps to -1005 whatever the billing response code was;
					// that code is only logged.
					billing.logDebug("Purchase canceled - Response: " + IabHelper.getResponseDesc(responseCode));
					IabResult result = new IabResult(-1005, "User canceled.");
					IabHelper.OnIabPurchaseFinishedListener listener = billing.purchaseListener;
					if (listener != null) {
						listener.onIabPurchaseFinished(result, null);
					}
				} else {
					// Any other activity result code maps to -1006.
					billing.logError("Purchase failed. Result code: " + Integer.toString(resultCode) + ". Response: "
							+ IabHelper.getResponseDesc(responseCode));
					IabResult result = new IabResult(-1006, "Unknown purchase response.");
					IabHelper.OnIabPurchaseFinishedListener listener = billing.purchaseListener;
					if (listener != null) {
						listener.onIabPurchaseFinished(result, null);
					}
				}
			}
		}
	}
}
