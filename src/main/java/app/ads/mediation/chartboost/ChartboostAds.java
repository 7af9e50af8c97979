/*
 * Wraps the static Chartboost SDK: lifecycle methods pass the activity through, init starts the
 * SDK with an app id and signature from resources, and showRewardedVideo shows the cached
 * "Default" rewarded video. When none is cached it shows loading, requests one and retries once
 * after five seconds before reporting failure to the delegate owner's callbacks.
 */
package app.ads.mediation.chartboost;

import android.app.Activity;
import android.os.Handler;

import com.jalrabex.jalrabex.R;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;

import java.util.concurrent.TimeUnit;

public class ChartboostAds {

    public void onCreate(Activity activity) {
        Chartboost.onCreate(activity);
    }

    public void onDestroy(Activity activity) {
        Chartboost.onDestroy(activity);
    }

    public void onPause(Activity activity) {
        Chartboost.onPause(activity);
    }

    public void onResume(Activity activity) {
        Chartboost.onResume(activity);
    }

    public void onStart(Activity activity) {
        Chartboost.onStart(activity);
        // Starting the activity requests a "Default" rewarded video only when none is cached yet.
        if (!Chartboost.hasRewardedVideo("Default"))
            Chartboost.cacheRewardedVideo("Default");
    }

    public void onStop(Activity activity) {
        Chartboost.onStop(activity);
    }

    public boolean onBackPressed() {
        return Chartboost.onBackPressed();
    }

    public void init(Activity activity) {
        Chartboost.startWithAppId(activity, activity.getString(R.string.chartboost_app_id),
                activity.getString(R.string.chartboost_app_signature));
        Chartboost.setLoggingLevel(CBLogging.Level.NONE);
        Chartboost.setAutoCacheAds(true);
    }

    public void showRewardedVideo(RewardTrackingDelegate delegate, boolean first) {
        // Only the ready branch accepts any RewardTrackingDelegate; the other two cast it to
        // ChartboostRetryDelegate to reach its owner's callbacks.
        if (Chartboost.hasRewardedVideo("Default")) {
            // The delegate is set just before showing, so its completion and close callbacks apply
            // to this video.
            Chartboost.setDelegate(delegate);
            Chartboost.showRewardedVideo("Default");
        } else if (first) {
            ((ChartboostRetryDelegate)delegate).owner.callbacks.showLoading();
            Chartboost.cacheRewardedVideo("Default");
            // The retry runs after 5000 ms with first false, so a second miss ends in
            // onRewardFailed rather than another wait.
            new Handler().postDelayed(() -> {
                ((ChartboostRetryDelegate)delegate).owner.callbacks.hideLoading();
                showRewardedVideo(delegate, false);
            }, TimeUnit.MILLISECONDS.convert(5, TimeUnit.SECONDS));
        } else {
            ChartboostRetryDelegate d = ((ChartboostRetryDelegate)delegate);
            d.owner.callbacks.onRewardFailed(d.rewardType);
        }
    }

}
