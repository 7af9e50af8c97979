// Stand-in for the AdColony AdMob mediation adapter (com.jirbo.adcolony.AdColonyAdapter), which no registry
// serves. The app uses its class literal as the key of the AdColony extras; the AdMob stand-in
// (RewardedVideoAd) hands it the rewarded videos of a request whose extras name an AdColony zone. It starts
// AdColony (the app's ads.messages code on its stand-in core) and asks the zone for an ad with
// AdColony's own request (ZoneRequestTask); the ad manager stand-in (Dispatcher2) fills it.
package com.jirbo.adcolony;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import ads.core.ApiUtils;
import ads.messages.ActivityLifecycleListener;
import ads.messages.AdContainer;
import ads.messages.AdOptions;
import ads.messages.LaunchService;
import ads.messages.ZoneInfo;
import ads.messages.ZoneRequestTask;
import ads.request.callback.RequestListener;

public final class AdColonyAdapter {

    /** The application whose activities AdColony follows. */
    private static Application tracked;

    /**
     * Starts AdColony for the zone of the extras, as the mediation does on a load: the app id (AdMob's
     * mediation settings, not served: the package name), the zone, and the activity tracking that keeps
     * AdColony's current activity. No zone, no AdColony.
     */
    public static void configure(Context context, Bundle extras) {
        String zoneId = extras == null ? null : extras.getString("zone_id");
        if (zoneId == null) {
            return;
        }
        LaunchService controller = ApiUtils.getController();
        LaunchService.appId = context.getPackageName();
        if (!controller.zones.containsKey(zoneId)) {
            controller.zones.put(zoneId, new ZoneInfo(zoneId));
        }
        if (tracked != context.getApplicationContext()) {
            tracked = (Application) context.getApplicationContext();
            tracked.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(controller));
        }
        if (context instanceof Activity) {
            ApiUtils.setCurrentActivity((Activity) context);
        }
    }

    /** Plays the zone's ad, if AdColony is started for it and fills the request. */
    public static void showVideo(Bundle extras) {
        String zoneId = extras == null ? null : extras.getString("zone_id");
        if (zoneId == null || !ApiUtils.getController().zones.containsKey(zoneId)) {
            return;
        }
        new ZoneRequestTask(new RequestListener() {
            @Override
            public void onRequestFilled(AdContainer session) {
            }

            @Override
            public void onRequestNotFilled(ZoneInfo zone) {
            }
        }, zoneId, new AdOptions()).run();
    }
}
