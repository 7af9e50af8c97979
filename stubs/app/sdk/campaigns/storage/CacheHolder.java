// Stand-in for the Helpshift SDK's holder of the campaign image cache, which no registry serves.
package app.sdk.campaigns.storage;

public class CacheHolder {

    public static class Provider {
        public static final CacheHolder instance = new CacheHolder();
    }

    public final CacheStore cacheStore = new CacheStore();
}
