package app.profile.storage;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide values of the support part, such as whether an issue is being reported.
 */
public final class SettingsStore {

    public final Map<String, Object> values = new HashMap<>();

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public static class Holder {
        public static final SettingsStore instance = new SettingsStore();
    }
}
