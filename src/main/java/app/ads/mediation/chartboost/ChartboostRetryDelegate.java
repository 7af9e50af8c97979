package app.ads.mediation.chartboost;

import com.chartboost.sdk.Model.CBError;

/**
 * Chartboost delegate that reports a failed rewarded video load for its reward type
 */
public class ChartboostRetryDelegate extends RewardTrackingDelegate {

    public final ChartboostAdsHelper owner;
    public final String rewardType;

    public ChartboostRetryDelegate(ChartboostAdsHelper owner, String rewardType) {
        this.owner = owner;
        this.rewardType = rewardType;
    }

    /**
     * A load failure at any location is reported as a failure for this delegate's reward type.
     */
    @Override
    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
        owner.callbacks.onRewardFailed(rewardType);
    }

}
