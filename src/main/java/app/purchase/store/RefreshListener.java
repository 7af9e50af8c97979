/*
 * Pull-to-refresh handler that reloads the product list through the fragment's presenter, without
 * the default sku, with animation, and in the fragment's current diamonds mode.
 */
package app.purchase.store;

import android.support.v4.widget.SwipeRefreshLayout;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final IapFragment fragment;

    public RefreshListener(final IapFragment host) {

        fragment = host;
    }

    @Override public void onRefresh() {
        BillingHost presenter = IapFragment.getPresenter(fragment);
        boolean diamondsMode = IapFragment.isDiamondsMode(fragment);
        ((PurchaseHandler)presenter).loadSkus(false, diamondsMode, true);
    }
}
