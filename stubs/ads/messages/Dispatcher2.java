// Stand-in for the AdColony SDK's ad manager, which no registry serves. It holds the ad operations and ad
// sessions the message classes look up. Ads are not served: a request for a zone opens an ad session with its
// container (AdContainer) and the handlers of the messages that add and remove the container's views, and the
// ad's script (not rebuilt) sends the stand-in's one ad: a black colour view over the whole container. Without
// a current activity the request answers "not filled". The ad lifecycle handlers do nothing.
package ads.messages;

import android.content.Context;
import android.util.DisplayMetrics;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.UUID;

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
        Context context = ApiUtils.getContext();
        if (context == null) {
            listener.onRequestNotFilled(zone != null ? zone : new ZoneInfo(zoneId));
            return;
        }
        AdContainer container = new AdContainer(context, UUID.randomUUID().toString());
        container.containerId = adSessions.size() + 1;
        ApiUtils.registerCommand("ImageView.create", new PbGuardedDispatchD(container));
        ApiUtils.registerCommand("ImageView.destroy", new PbGuardedDispatchE(container));
        ApiUtils.registerCommand("VideoView.create", new PbGuardedDispatchF(container));
        ApiUtils.registerCommand("VideoView.destroy", new ConditionalDispatcher(container));
        ApiUtils.registerCommand("ColorView.create", new PbGuardedDispatchG(container));
        ApiUtils.registerCommand("WebView.create", new ConditionalSender(container));
        ApiUtils.registerCommand("TextView.destroy", new PbGuardedDispatchK(container));
        adSessions.put(container.adSessionId, container);

        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        JSONObject view = new JSONObject();
        ApiUtils.putInt(view, "container_id", container.containerId);
        ApiUtils.putString(view, "ad_session_id", container.adSessionId);
        ApiUtils.putInt(view, "id", 1);
        ApiUtils.putInt(view, "width", screen.widthPixels);
        ApiUtils.putInt(view, "height", screen.heightPixels);
        ApiUtils.putString(view, "color", "#000000");
        new Builder(new AdMessage("ColorView.create", 1, view)).send();
        listener.onRequestFilled(container);
    }
}
