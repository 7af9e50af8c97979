// Stand-in for the AdColony SDK's configuration and activity checks, which no registry serves. Session
// reporting is not rebuilt: track does nothing. Requests that cannot run answer "not filled".
package ads.messages;

import android.app.Activity;

import ads.core.ApiUtils;
import ads.request.callback.RequestListener;

public class ActivityTracker {

    public static void track(Activity activity, AppOptions options) {
    }

    public static boolean checkConfigured() {
        boolean configured = ApiUtils.isConfigured();
        if (!configured) {
            Logger2.error.log("Ads are not configured.");
        }
        return configured;
    }

    public static void reportDisabled() {
        Logger2.error.log("Ad requests are disabled.");
    }

    public static void notifyNotFilled(RequestListener listener, String zoneId) {
        ZoneInfo zone = ApiUtils.getController().zones.get(zoneId);
        listener.onRequestNotFilled(zone != null ? zone : new ZoneInfo(zoneId));
    }
}
