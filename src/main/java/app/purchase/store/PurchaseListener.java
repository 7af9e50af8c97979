/*
 * Callbacks for choosing a product and for requesting its purchase.
 */
package app.purchase.store;

import com.jalrabex.utils.iap.SkuDetails;

public interface PurchaseListener {

    void onSkuSelected(SkuDetails detail);

    void onPurchaseRequested(SkuDetails detail);
}
