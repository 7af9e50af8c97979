/*
 * Looks a zone up by id in the controller's zone map and reports it to the listener as not filled.
 */
package ads.messages;

import ads.request.callback.RequestListener;
import ads.core.ApiUtils;

public final class ZoneLookupTask
implements Runnable {
    public final String zoneId;
    public final RequestListener listener;

    public ZoneLookupTask(String zoneId, RequestListener requestListener) {
        this.zoneId = zoneId;
        this.listener = requestListener;
    }

    @Override
    public void run() {
        ZoneInfo zone;
        // An id missing from the map still yields a fresh ZoneInfo, so the listener never receives
        // null here.
        if (null == (zone = ApiUtils.getController().zones.get(this.zoneId))) {
            zone = new ZoneInfo(this.zoneId);
        }
        this.listener.onRequestNotFilled(zone);
    }
}
