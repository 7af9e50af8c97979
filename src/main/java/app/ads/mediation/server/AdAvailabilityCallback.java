/*
 * Handles the server's advertising state for one reward type: if that type has an ad available
 * today, the rewarded video is shown through AdsHelper with a ServerRewardedAd receiver, and other
 * outcomes go to the service callbacks.
 */
package app.ads.mediation.server;

import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.AdvertisingData;
import com.jalrabex.model.AdvertisingDataResponse;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

public class AdAvailabilityCallback implements RequestCallback.RequestCallbackContract<AdvertisingDataResponse> {

    public final AdvertisingService owner;
    public final String rewardType;

    public AdAvailabilityCallback(AdvertisingService owner, String rewardType) {
        this.owner = owner;
        this.rewardType = rewardType;
    }

    @Override
    public void onSuccessfulResponse(Response<AdvertisingDataResponse> response) {
        AdvertisingDataResponse ads = response.body();
        // An empty body ends here with no callback at all, unlike every other outcome.
        if (ads == null)
            return;
        AdvertisingData ad = ads.getAdvertisingDataForRewardType(rewardType);
        if (ad != null && ad.isAdAvailableToday()) {
            // first is true, so AdsHelper may wait five seconds once for the video to load.
            owner.adsHelper.showRewardedVideo(owner.context, new ServerRewardedAd(owner, rewardType), true);
        } else {
            owner.callbacks.onRewardFailed(rewardType);
        }
    }

    @Override
    public void onUnknownFailure(Throwable t) {
        Crashlytics.logException(t);
        owner.callbacks.onRewardFailed(rewardType);
    }

    @Override
    public void onValidationErrorResponse(Response<AdvertisingDataResponse> response) {
        owner.callbacks.onRewardFailed(rewardType);
    }

    @Override
    public void onNoConnection() {
        // The retry repeats the whole state request for the same reward type.
        owner.callbacks.showNoInternetDialog(() -> owner.loadAdvertisingState(rewardType));
    }

}
