package app.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the support part's usage events: a type such as "m" (message sent) with its data and
 * time.
 */
public final class Analytics {

    public static final List<JSONObject> events = new ArrayList<>();

    public static synchronized void logEvent(String type, JSONObject data) {
        JSONObject event = new JSONObject();
        try {
            event.put("type", type);
            event.put("data", data);
            event.put("ts", System.currentTimeMillis());
        } catch (JSONException e) {
            // put only throws for non-finite numbers, which are never given here.
        }
        events.add(event);
    }
}
