package app.download.cache;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.log.ResultCallback;

public class CachingResultCallback implements ResultCallback {

	public final DownloadManager manager;
	public final DownloadOptions options;
	
	public CachingResultCallback(DownloadManager m, DownloadOptions options) {
		this.manager = m;
		this.options = options;
	}
	
	@Override
	public void onResult(boolean result, String url, Object payload) {

        if (result) {
            if (options.downloadToFile) {
                // Remember where the file was saved so later requests can reuse it
                String file = payload.toString();
                // The URL-to-file map lives under one store key. A missing map starts empty and is
                // written back whole.
                HashMap<String, String> mapping = ((HashMap<String, String>) manager.storage.store.get("hs-cached-downloads"));
                if (mapping == null) {
                    mapping = new HashMap<String, String>();
                }
                mapping.put(url, file);
                manager.storage.store.put("hs-cached-downloads", mapping);
            }
        }
		
        ConcurrentLinkedQueue<ResultCallback> callbacks = manager.resultQueues.remove(url);
		if (callbacks != null) {
			// Both queues are dropped first, so a later request for this URL starts a new task,
			// then every waiter in the queue gets the same outcome.
			manager.progressQueues.remove(url);
			ResultCallback callback;
			while ((callback = callbacks.poll()) != null) {
				callback.onResult(result, url, payload);
			}
		}
	}	
}
