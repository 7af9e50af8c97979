/*
 * Forwards rewarded video events from the ads SDK to the AdsHelper that owns it: load results
 * clear its videoLoading flag, and reward and close go to its current AdCallback.
 */
package app.ads;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardedVideoListener implements RewardedVideoAdListener {

    public final AdsHelper adsHelper;

    public RewardedVideoListener(AdsHelper adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Clearing the flag under the shared lock lets the next loadVideoAd start a request.
        synchronized (adsHelper.lock) {
            adsHelper.videoLoading = false;
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        if (adsHelper.listener != null)
            adsHelper.listener.onClosed();
        // Loads the next video after each close so one is ready for the next show; loadVideoAd
        // returns early if a load is already running.
        adsHelper.loadVideoAd(adsHelper.context);
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        if (adsHelper.listener != null)
            adsHelper.listener.onRewarded();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        synchronized (adsHelper.lock) {
            adsHelper.videoLoading = false;
        }
    }

}
