package app.ads.mediation.chartboost;

import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.AdvertisementRedeemResponse;

import retrofit2.Response;

/**
 * Maps the server's reply to a Chartboost redeem onto the helper's callbacks.
 */
public class ChartboostRedeemCallback implements RequestCallback.RequestCallbackContract<AdvertisementRedeemResponse> {

    public final ChartboostRetryDelegate owner;

    public ChartboostRedeemCallback(ChartboostRetryDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccessfulResponse(Response<AdvertisementRedeemResponse> response) {
        // Reward type and amount come from the server response.
        owner.owner.callbacks.giveReward(response.body().getRewardType(),
                response.body().getRewardAmount());
    }

    @Override
    public void onNoConnection() {
        // The retry plays a new video with a fresh delegate whose rewardEarned starts false.
        owner.owner.callbacks.showNoInternetDialog(() -> {
            ChartboostAdsHelper owner = this.owner.owner;
            owner.chartboostAds.showRewardedVideo(new ChartboostRetryDelegate(owner,
                    this.owner.rewardType), true);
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
