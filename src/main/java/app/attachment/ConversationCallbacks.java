package app.attachment;

import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's support callback and the helpers that turn support options into intent extras.
 */
public final class ConversationCallbacks {

    /**
     * Set through SetCallbackTask; null while the app has not set one.
     */
    public static CacheInitializer.Callback callback;

    /**
     * Publish ids are made of digits only.
     */
    public static boolean isValidPublishId(String publishId) {
        return publishId != null && publishId.trim().matches("\\d+");
    }

    /**
     * Puts every option whose value a Bundle can hold; other values are left out. A null map gives
     * an empty Bundle.
     */
    public static Bundle toBundle(Map map) {
        Bundle bundle = new Bundle();
        if (map == null) {
            return bundle;
        }
        for (Object entryObject : map.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            }
        }
        return bundle;
    }

    /**
     * The options without null keys or values, in a new map.
     */
    public static HashMap cleanConfig(Map map) {
        HashMap<Object, Object> clean = new HashMap<>();
        for (Object entryObject : map.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            if (entry.getKey() != null && entry.getValue() != null) {
                clean.put(entry.getKey(), entry.getValue());
            }
        }
        return clean;
    }

    /**
     * A copy that can be changed without touching the original; null gives an empty map.
     */
    public static HashMap copyOf(Map map) {
        return map == null ? new HashMap() : new HashMap(map);
    }
}
