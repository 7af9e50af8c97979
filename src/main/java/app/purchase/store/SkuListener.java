/*
 * Routes product clicks from the list: selecting a product resends its stored purchase through the
 * presenter, and a purchase request starts a new flow through the fragment.
 */
package app.purchase.store;

import com.jalrabex.utils.iap.SkuDetails;

public class SkuListener implements PurchaseListener {

	public final IapFragment fragment;

	public SkuListener(final IapFragment host) {

		fragment = host;
	}

	@Override public void onSkuSelected(final SkuDetails sku) {
		((PurchaseHandler)IapFragment.getPresenter(fragment)).purchaseSku(sku);
	}

	@Override public void onPurchaseRequested(final SkuDetails sku) {
		IapFragment.startPurchase(fragment, sku);
	}
}
