/*
 * Loads and shows a banner, an interstitial and a rewarded video with one shared ad request, and
 * skips the banner and interstitial for an ad-free current user. Video state is shared with
 * RewardedVideoListener: loadVideoAd sets videoLoading under lock, and the listener clears it when
 * a load ends and loads again after a close. Callers must inject context before loadBanner, call
 * loadVideoAd before showRewardedVideo, and build the dialog with showNoVideoDialog so that a
 * failed show can display it.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.FrameLayout;

import app.core2.Logger2;
import app.helpers.AppHelpers;

import com.jalrabex.App;
import com.jalrabex.jalrabex.R;
import com.crashlytics.android.Crashlytics;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.jirbo.adcolony.AdColonyAdapter;

import java.util.concurrent.TimeUnit;

public class AdsHelper {

    public Context context;

    public InterstitialAd interstitialAd;

    /**
     * Guards videoLoading, which this class and RewardedVideoListener both read and write from ad
     * callbacks.
     */
    public final Object lock = new Object();
    public AdRequest adRequest;
    public RewardedVideoAd rewardedVideoAd;
    public RewardedVideoAdListener rewardListener = new RewardedVideoListener(this);
    public boolean videoLoading;
    /**
     * Receiver of the current rewarded video; each showRewardedVideo call replaces it, so later
     * SDK callbacks go to the latest caller.
     */
    public AdCallback listener;
    public AdView bannerView;

    public AlertDialog dialog;

    public AdsHelper() {

        Bundle extras = new Bundle();
        extras.putBoolean("_noRefresh", true);

        Bundle colonyBundle = new Bundle();
        colonyBundle.putString("zone_id", support.util.AdColonyConfig.zoneId);
        colonyBundle.putString("user_id", support.util.AdColonyConfig.userId);
        colonyBundle.putBoolean("show_pre_popup", false);
        colonyBundle.putBoolean("show_post_popup", false);
        colonyBundle.putBoolean("test_mode", false);

        adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .addNetworkExtrasBundle(AdColonyAdapter.class, colonyBundle)
                .addTestDevice("4EF7F9EB78C19D5122155FB1A4F76E2B")
                .build();
    }

    /**
     * Needs a banner view from an earlier loadBanner; it attaches that view, then loadBanner
     * stores a fresh loading view in bannerView for the next call.
     */
    public void showBanner(FrameLayout anchor) {
        if (anchor != null && bannerView != null) {
            // A null current user counts as not ad-free, so ads are shown.
            if (App.instance.getCurrentUser() != null && App.instance.getCurrentUser().isAdFree())
                return;
            anchor.removeAllViews();
            anchor.addView(bannerView);
            loadBanner();
        }
    }

    public final void loadInterstitialAd() {
        interstitialAd.loadAd(adRequest);
    }

    public void showInterstitial() {
        if (App.instance.getCurrentUser() != null && App.instance.getCurrentUser().isAdFree())
            return;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void loadVideoAd(Context context) {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedVideoAd.setRewardedVideoAdListener(rewardListener);

        // The check and the flag set happen under the lock the listener callbacks use, so a
        // running load or an already loaded video starts no second request.
        synchronized (lock) {
            if (videoLoading || (rewardedVideoAd != null && rewardedVideoAd.isLoaded()))
                return;
            videoLoading = true;
            Log.e("cash", "############## LOADING VIDEO AD ####################################");
            rewardedVideoAd.loadAd(context.getString(R.string.video_ad_unit_id), adRequest);
        }
    }

    public void loadBanner() {
        if (App.instance.getCurrentUser() != null && App.instance.getCurrentUser().isAdFree())
            return;
        // Each call replaces the view; for an ad-free user the method returns first and the
        // previous view stays.
        bannerView = new AdView(context);
        bannerView.setAdSize(AdSize.SMART_BANNER);
        bannerView.setAdUnitId(context.getString(R.string.banner_ad_unit_id));
        bannerView.loadAd(adRequest);
    }

    public void showNoVideoDialog(Activity activity) {
        AlertDialog.Builder builder = AppHelpers.buildMessageDialog(activity, R.string.dialog_no_video_title,
                R.string.dialog_no_video_message);
        // The cast needs the listener to extend AdCallback.DefaultAdCallback.
        builder.setPositiveButton(R.string.button_ok, (dialog1, which) -> {
            if (listener != null)
                ((AdCallback.DefaultAdCallback) listener).onNoVideoConfirmed();
        });
        dialog = builder.create();
    }

    // 1. wait for ad to download
    // 2. call onRewarded once user has watched an ad till the end
    // 3. on close ad
    public void showRewardedVideo(Context context, AdCallback listener, final boolean first) {
        // Without a prior loadVideoAd there is no video object, so the call only logs and returns.
        if (rewardedVideoAd == null) {
            Logger2.logError("AdsHelper", "Call loadVideoAd first");
            return;
        }
        this.listener = listener;
        if (rewardedVideoAd.isLoaded()) {
            Log.e("cash", "!!!!!!!!!!!!!!!! finally show reward ad!!!!!!!!!!!!!!!!!!!!! ");
            rewardedVideoAd.show();
        } else if (first) {
            loadVideoAd(context);
            listener.onWaitStarted();
            // Handler() binds to the calling thread's Looper, so this path must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(() -> {
                listener.onWaitFinished();
                showRewardedVideo(context, listener, false);
            }, TimeUnit.MILLISECONDS.convert(5, TimeUnit.SECONDS));
        } else {
            // An IllegalStateException from show is logged to Crashlytics instead of propagating.
            try {
                if (dialog != null)
                    dialog.show();
            } catch (IllegalStateException e) {
                Crashlytics.logException(e);
            }
        }
    }

}
