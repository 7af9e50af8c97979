/*
 * Handles the server's answer to a redeem sent for a watched Chartboost rewarded video and reports
 * to the callbacks of the delegate's owner: success gives the reward, a validation error rejects
 * it, other failures fail it, and a lost connection offers a retry.
 */
package app.ads.mediation.chartboost;

import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.AdvertisementRedeemRequest;
import com.jalrabex.model.AdvertisementRedeemResponse;

import retrofit2.Response;

public class ChartboostRedeemCallback implements RequestCallback.RequestCallbackContract<AdvertisementRedeemResponse> {

    public final ChartboostRetryDelegate owner;

    public ChartboostRedeemCallback(ChartboostRetryDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccessfulResponse(Response<AdvertisementRedeemResponse> response) {
        // Type and amount come from the response body, not from the delegate's rewardType.
        owner.owner.callbacks.giveReward(response.body().getRewardType(),
                response.body().getRewardAmount());
    }

    @Override
    public void onNoConnection() {
        // The retry sends the redeem of the video already watched again.
        owner.owner.callbacks.showNoInternetDialog(() -> {
            ChartboostAdsHelper owner = this.owner.owner;
            AdvertisementRedeemRequest request = new AdvertisementRedeemRequest();
            request.setType(this.owner.rewardType);
            // Each retry builds a new request and callback for the same delegate, so another lost
            // connection shows the dialog again.
            owner.api.sendAdRedeem(request).enqueue(new RequestCallback<>(new ChartboostRedeemCallback(this.owner)));
        });

    }

    @Override
    public void onUnknownFailure(Throwable t) {
        owner.owner.callbacks.onRewardFailed(owner.rewardType);
    }

    @Override
    public void onValidationErrorResponse(Response<AdvertisementRedeemResponse> response) {
        owner.owner.callbacks.onRewardRejected(owner.rewardType);
    }

}
