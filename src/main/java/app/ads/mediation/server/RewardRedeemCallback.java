/*
 * Handles the server's answer to a redeem sent by a ServerRewardedAd and reports it to the service
 * callbacks.
 */
package app.ads.mediation.server;

import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.AdvertisementRedeemResponse;

import retrofit2.Response;

public class RewardRedeemCallback implements RequestCallback.RequestCallbackContract<AdvertisementRedeemResponse> {

    public final ServerRewardedAd redeemer;

    public RewardRedeemCallback(ServerRewardedAd redeemer) {
        this.redeemer = redeemer;
    }

    @Override
    public void onSuccessfulResponse(Response<AdvertisementRedeemResponse> response) {
        // Type and amount come from the response body.
        redeemer.network.callbacks.giveReward(response.body().getRewardType(),
                response.body().getRewardAmount());
    }

    @Override
    public void onUnknownFailure(Throwable t) {
        // Failures and rejections report the ad's placement, while success reports the type the
        // server returned.
        redeemer.network.callbacks.onRewardFailed(redeemer.placement);
    }

    @Override
    public void onValidationErrorResponse(Response<AdvertisementRedeemResponse> response) {
        redeemer.network.callbacks.onRewardRejected(redeemer.placement);
    }

    @Override
    public void onNoConnection() {
        // The retry sends the redeem of the video already watched again.
        redeemer.network.callbacks.showNoInternetDialog(redeemer::onRewarded);
    }

}
