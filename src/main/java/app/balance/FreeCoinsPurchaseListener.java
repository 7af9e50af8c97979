package app.balance;

import app.ads.mediation.chartboost.ChartboostAdsHelper;
import app.ads.mediation.chartboost.RewardTask;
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
        // The free-coins item runs a "coins" RewardTask through the fragment's coin redeemer, not
        // a store purchase.
        ChartboostAdsHelper coinRedeemer = TransactionsFragment.getCoinRedeemer(fragment);
        coinRedeemer.controller.execute(new RewardTask(coinRedeemer, "coins"), true);
    }
}
