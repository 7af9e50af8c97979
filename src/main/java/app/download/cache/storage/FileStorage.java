package app.download.cache.storage;

import android.content.Context;

import app.inbox.storage.KeyValueStore;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Where downloads are written: one file per URL in the app's cache, under the cache key's folder.
 * A resumable download keeps its partial file; otherwise it starts from an empty one. Finished
 * URLs are recorded in the store.
 */
public class FileStorage {

    public final Context context;
    public final KeyValueStore storage;
    public final String cacheKey;
    public final boolean resumable;

    public FileStorage(Context context, KeyValueStore storage, String cacheKey, boolean resumable) {
        this.context = context;
        this.storage = storage;
        this.cacheKey = cacheKey;
        this.resumable = resumable;
    }

    public File getFile(String url) {
        File directory = new File(context.getCacheDir(), cacheKey == null ? "hs-downloads" : cacheKey);
        directory.mkdirs();
        File file = new File(directory, Integer.toHexString(url.hashCode()));
        if (!resumable && !isComplete(url) && file.exists()) {
            file.delete();
        }
        return file;
    }

    public boolean isComplete(String url) {
        HashMap<String, Boolean> done = (HashMap<String, Boolean>) storage.store.get("hs-completed-downloads");
        return done != null && Boolean.TRUE.equals(done.get(url));
    }

    public void markComplete(String url) {
        HashMap<String, Boolean> done = (HashMap<String, Boolean>) storage.store.get("hs-completed-downloads");
        if (done == null) {
            done = new HashMap<>();
        }
        done.put(url, true);
        storage.store.put("hs-completed-downloads", (Serializable) done);
    }
}
