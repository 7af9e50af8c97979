// Stand-in for the Chartboost SDK's delegate (com.chartboost.sdk.ChartboostDelegate), which no registry
// serves. Only the callbacks the app overrides; each does nothing unless overridden.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate {

    public void didCompleteRewardedVideo(String location, int reward) {
    }

    public void didCloseRewardedVideo(String location) {
    }

    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
    }
}
