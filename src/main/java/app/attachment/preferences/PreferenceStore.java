package app.attachment.preferences;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * The support configuration in use, by key: "pr" (review prompt settings), "rurl" (review URL),
 * "dia" (stay on the form after reporting an issue) and the others the server sends.
 */
public final class PreferenceStore {

    public static final Map<String, Object> cache = new ConcurrentHashMap<>();

    static {
        // Until the server's configuration arrives, a reported issue does not keep the form open.
        cache.put("dia", false);
    }

    /**
     * Takes every entry of the configuration, replacing the values of the same keys.
     */
    public static void saveConfig(JSONObject config) {
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = config.opt(key);
            if (value != null && value != JSONObject.NULL) {
                cache.put(key, value);
            }
        }
    }
}
