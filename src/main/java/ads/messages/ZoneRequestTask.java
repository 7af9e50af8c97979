/*
 * Decides how an ad request for one zone proceeds. It reports not-filled when the controller is
 * disabled or stopped, or when the configuration check fails while an activity exists. Otherwise
 * it looks the zone up and sends the request to the dispatcher unless the zone status is 2. For
 * status 2 it posts a not-filled notice on the activity's UI thread.
 */
package ads.messages;

import app.helpers.AppHelpers;
import ads.request.callback.RequestListener;
import ads.core.ApiUtils;

public final class ZoneRequestTask
implements Runnable {
    public final RequestListener listener;
    public final String zoneId;
    public final AdOptions options;

    public ZoneRequestTask(RequestListener requestListener, String zoneId, AdOptions adOptions) {
        this.listener = requestListener;
        this.zoneId = zoneId;
        this.options = adOptions;
    }

    @Override
    public void run() {
        LaunchService launchService;
        if ((launchService = ApiUtils.getController()).disabled || launchService.stopped) {
            ActivityTracker.reportDisabled();
            ActivityTracker.notifyNotFilled(this.listener, this.zoneId);
            return;
        }
        // A failed configuration check ends the request only when an activity is present; without
        // one, processing continues.
        if (!ActivityTracker.checkConfigured() && ApiUtils.hasActivity()) {
            ActivityTracker.notifyNotFilled(this.listener, this.zoneId);
            return;
        }
        ZoneInfo zone = launchService.zones.get(this.zoneId);
        // A missing zone is logged and replaced by a new ZoneInfo for the id, whose status then
        // picks the branch below.
        if (null == zone) {
            zone = new ZoneInfo(this.zoneId);
            Logger2.info.log(AppHelpers.newBuilder("Zone info for ").append(this.zoneId).append(" doesn't exist in hashmap").toString());
        }
        if (zone.status != 2) {
            launchService.getDispatcher().requestAd(this.zoneId, this.listener, this.options);
            return;
        }
        // In status 2 with no activity, the run ends without calling the listener.
        if (ApiUtils.hasActivity()) {
            ApiUtils.getActivity().runOnUiThread(new ZoneDispatchTask(this, zone));
            return;
        }
    }
}
