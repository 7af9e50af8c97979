/*
 * Receives the SkuItemView callbacks for the free-coins row that TransactionsFragment adds to its
 * layout. Selecting the item does nothing, and only a purchase request acts, by way of the
 * fragment's coin redeemer.
 */
package app.balance;

import app.ads.mediation.chartboost.ChartboostAdsHelper;
import app.ads.mediation.chartboost.ChartboostRetryDelegate;
import app.purchase.store.PurchaseListener;

import com.jalrabex.utils.iap.SkuDetails;

public final class FreeCoinsPurchaseListener implements PurchaseListener {
    public final TransactionsFragment fragment;

    public FreeCoinsPurchaseListener(TransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSkuSelected(SkuDetails item) {
    }

    @Override
    public void onPurchaseRequested(SkuDetails item) {
        // The free-coins item runs a "coins" rewarded video through the fragment's coin redeemer, not
        // a store purchase.
        ChartboostAdsHelper coinRedeemer = TransactionsFragment.getCoinRedeemer(fragment);
        // The delegate gets the same redeemer and the "coins" reward type, the same key the reward
        // dialogs switch on.
        coinRedeemer.chartboostAds.showRewardedVideo(new ChartboostRetryDelegate(coinRedeemer, "coins"), true);
    }
}
