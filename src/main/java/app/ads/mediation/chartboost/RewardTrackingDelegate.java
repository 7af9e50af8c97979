/*
 * Tracks whether a Chartboost rewarded video was completed and, when it closes, sends a redeem for
 * the reward type and requests the next "Default" video.
 */
package app.ads.mediation.chartboost;

import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.AdvertisementRedeemRequest;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

public abstract class RewardTrackingDelegate extends ChartboostDelegate {

    public boolean rewardEarned = false;

    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        rewardEarned = true;
    }

    @Override
    public void didCloseRewardedVideo(String location) {
        if (rewardEarned) {
            // The cast requires this delegate to be a ChartboostRetryDelegate, which holds the
            // reward type and the owner's api.
            ChartboostRetryDelegate owner = (ChartboostRetryDelegate) this;
            AdvertisementRedeemRequest request = new AdvertisementRedeemRequest();
            request.setType(owner.rewardType);
            owner.owner.api.sendAdRedeem(request)
                    .enqueue(new RequestCallback<>(new ChartboostRedeemCallback(owner)));
        }

        // Runs after every close, earned or not, so a video is requested for the next show.
        Chartboost.cacheRewardedVideo("Default");
    }

}
