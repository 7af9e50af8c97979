/*
 * Coalesces downloads by URL. A request is answered from the cached file path when useCache allows
 * it, or it joins the callback queues of a download already running, or it creates fresh queues
 * and hands a DownloadTask to the executor. The task reports through a CachingResultCallback,
 * which records saved paths under "hs-cached-downloads", drops both queues and notifies each
 * waiting result callback. It also reports through a ProgressForwarder, which fans progress out to
 * the queued progress callbacks.
 */
package app.download.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ThreadPoolExecutor;

import app.log.ProgressCallback;
import app.log.ResultCallback;
import app.inbox.storage.KeyValueStore;

public class DownloadManager {
	
	public Context context;
	public KeyValueStore storage;
	public ThreadPoolExecutor executor;
    /**
     * A URL with an entry in both maps has a task in flight. CachingResultCallback removes both
     * entries when that task reports its result.
     */
    public ConcurrentHashMap<String, ConcurrentLinkedQueue<ProgressCallback>> progressQueues;
	public ConcurrentHashMap<String, ConcurrentLinkedQueue<ResultCallback>> resultQueues;

	
	public DownloadManager(Context context, KeyValueStore st, ThreadPoolExecutor e) {
		this.context = context;
		this.storage = st;
		this.executor = e;
		this.resultQueues = new ConcurrentHashMap<String, ConcurrentLinkedQueue<ResultCallback>>();
		this.progressQueues = new ConcurrentHashMap<String, ConcurrentLinkedQueue<ProgressCallback>>();
	}
	
	public void download(String url, DownloadOptions requestConfig, ResultCallback resultCallback, ProgressCallback progressCallback) {
		
		if (requestConfig.useCache && !TextUtils.isEmpty(getCachedPath(url))) {
			resultCallback.onResult(true, url, getCachedPath(url));
		} else if ((resultQueues.get(url) != null) && (progressQueues.get(url) != null)) {
			if (resultCallback != null) {
				resultQueues.get(url).add(resultCallback);
			}
			if (progressCallback != null) {
				progressQueues.get(url).add(progressCallback);
			}
		} else {
			
			ConcurrentLinkedQueue<ResultCallback> rq = new ConcurrentLinkedQueue<ResultCallback>();
			if (resultCallback != null) {
				rq.add(resultCallback);
			}
			
			resultQueues.put(url, rq);

			ConcurrentLinkedQueue<ProgressCallback> pq = new ConcurrentLinkedQueue<ProgressCallback>();
			if (progressCallback != null) {
				pq.add(progressCallback);
			}
			progressQueues.put(url, pq);
			
			CachingResultCallback cacheCallback = new CachingResultCallback(this, requestConfig);
			ProgressForwarder pf = new ProgressForwarder(this);
			DownloadTask downloadTask = new DownloadTask(context, storage, url, requestConfig, cacheCallback, pf);
			executor.execute(downloadTask);
		}
	}
	
	/**
	 * Returns the stored path only while that file exists and is readable. Otherwise it returns
	 * null, including when nothing has been stored yet.
	 */
	public final String getCachedPath(String url) {
		
		String filename = null;
		HashMap<String, String> mapping = ((HashMap<String, String>) storage.store.get("hs-cached-downloads"));
		if (mapping != null) {
			filename = mapping.get(url);
			if (!TextUtils.isEmpty(filename)) {
				File file = new File(filename);
				if (!file.exists() || !file.canRead()) {
					filename = null;
				}
			}
		}
		return filename;
	}
}
