package app.ads.mediation.server;

import app.ads.AdCallback;

import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.AdvertisementRedeemRequest;

/**
 * Callback receiver for a rewarded ad whose reward is redeemed through the server
 */
public class ServerRewardedAd extends AdCallback.DefaultAdCallback {

    public final AdvertisingService network;
    public final String placement;

    public ServerRewardedAd(AdvertisingService network, String placement) {
        this.network = network;
        this.placement = placement;
    }

    @Override
    public void onWaitStarted() {
        network.callbacks.showLoading();
    }

    /**
     * Sends the redeem as soon as the reward is earned, for this ad's placement. The super call is
     * skipped, so rewarded stays false.
     */
    @Override
    public void onRewarded() {
        AdvertisementRedeemRequest request = new AdvertisementRedeemRequest();
        request.setType(placement);
        network.api.sendAdRedeem(request)
                .enqueue(new RequestCallback<>(new RewardRedeemCallback(this)));

    }

    @Override
    public void onWaitFinished() {
        // Runs after the 5-second wait, just before the retry.
        network.callbacks.hideLoading();
    }

}
