// Stand-in for the Chartboost SDK (com.chartboost.sdk.Chartboost), which no registry serves.
// Only the members the app calls. No network: caching a rewarded video makes it available at once;
// showing it plays it at once and tells the delegate, on the main thread, that the video was completed
// (reward 1) and closed.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {

    public static String appId;
    public static String appSignature;
    public static CBLogging.Level loggingLevel;
    public static boolean autoCacheAds;
    public static ChartboostDelegate delegate;
    public static final Set<String> cachedRewardedVideos = new HashSet<>();
    public static int shownCount;

    private static Handler handler;

    private static synchronized Handler handler() {
        if (handler == null)
            handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Chartboost.appId = appId;
        Chartboost.appSignature = appSignature;
    }

    public static void setLoggingLevel(CBLogging.Level level) {
        loggingLevel = level;
    }

    public static void setAutoCacheAds(boolean autoCache) {
        autoCacheAds = autoCache;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /** No Chartboost view is ever on screen, so back presses are never consumed. */
    public static boolean onBackPressed() {
        return false;
    }

    public static synchronized boolean hasRewardedVideo(String location) {
        return cachedRewardedVideos.contains(location);
    }

    public static synchronized void cacheRewardedVideo(String location) {
        cachedRewardedVideos.add(location);
    }

    public static void showRewardedVideo(String location) {
        synchronized (Chartboost.class) {
            if (!cachedRewardedVideos.remove(location))
                return;
            shownCount++;
        }
        final ChartboostDelegate d = delegate;
        handler().post(() -> {
            if (d == null)
                return;
            d.didCompleteRewardedVideo(location, 1);
            d.didCloseRewardedVideo(location);
        });
    }
}
