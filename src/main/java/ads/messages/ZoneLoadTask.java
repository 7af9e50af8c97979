/*
 * Runnable that looks up zone info by id in the controller's zones map and delivers it to the zone
 * item, or to the listener when no zone was given.
 */
package ads.messages;

import ads.core.ApiUtils;

public class ZoneLoadTask implements Runnable {

    public final ZoneItem zone;
    public final EventListener listener;

    public ZoneLoadTask(Dispatcher2 dispatcher, ZoneItem zone, EventListener listener) {
        this.zone = zone;
        this.listener = listener;
    }

    @Override
    public void run() {
        final boolean zoneIsNull = this.zone == null;
        // The id comes from the zone's value field, or from the listener's value when zone is
        // null.
        final String sid = (zoneIsNull ? this.listener : this.zone).value;
        final LaunchService api = ApiUtils.getController();
        ZoneInfo info = api.zones.get(sid);
        // An unknown id still produces a callback: a fresh ZoneInfo for that id with state set to
        // 6.
        if (info == null) {
            info = new ZoneInfo(sid);
            info.state = 6;
        }
        if (zoneIsNull) {
            this.listener.onZone(info);
        }
        else {
            this.zone.onZone(info);
        }
    }
}
