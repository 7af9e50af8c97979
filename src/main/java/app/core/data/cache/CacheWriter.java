package app.core.data.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide display settings and cached values of the support part.
 */
public final class CacheWriter {

    public static final CacheWriter instance = new CacheWriter();

    /**
     * When set, support screens change without animation.
     */
    public boolean disableAnimations;

    public final Cache cache = new Cache();

    /**
     * Values kept in memory by key until invalidated.
     */
    public static final class Cache {
        public final Map<String, Object> values = new ConcurrentHashMap<>();

        public void invalidate(String key) {
            values.remove(key);
        }
    }
}
