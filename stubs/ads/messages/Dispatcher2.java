// Stand-in for the AdColony SDK's ad manager, which no registry serves. It holds the ad operations and ad
// sessions the message classes look up. Ads are not served: every ad request answers "not filled" and the
// ad lifecycle handlers do nothing.
package ads.messages;

import java.util.HashMap;

import ads.core.ApiUtils;
import ads.request.callback.RequestListener;

public class Dispatcher2 {

    public final HashMap<String, Operation> operations = new HashMap<>();
    public final HashMap<String, AdContainer> adSessions = new HashMap<>();

    public void process(AdMessage message) {
    }

    public void load(AdMessage message) {
    }

    public void onFinish(AdMessage message) {
    }

    public void onHandle(AdMessage message) {
    }

    public void onRefresh(AdMessage message) {
    }

    public void reportMissingView(String type, String id) {
        Logger2.error.log("Message '" + type + "' sent with invalid id: " + id);
    }

    public void requestAd(String zoneId, RequestListener listener, AdOptions options) {
        ZoneInfo zone = ApiUtils.getController().zones.get(zoneId);
        listener.onRequestNotFilled(zone != null ? zone : new ZoneInfo(zoneId));
    }
}
