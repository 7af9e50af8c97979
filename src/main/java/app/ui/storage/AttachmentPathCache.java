package app.ui.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Local file paths of attachments by attachment id, for this process.
 */
public final class AttachmentPathCache {

    public static final Map<String, String> paths = new ConcurrentHashMap<>();

    public static void put(String id, String path) {
        paths.put(id, path);
    }

    public static String get(String id) {
        return paths.get(id);
    }
}
