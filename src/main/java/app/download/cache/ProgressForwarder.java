/*
 * Passes each progress report to every non-null callback queued for its URL. Once the queue is
 * removed on completion, later reports reach no one.
 */
package app.download.cache;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.log.ProgressCallback;

public class ProgressForwarder implements ProgressCallback {
	
	public final DownloadManager manager;
	
	public ProgressForwarder(DownloadManager m) {
		this.manager = m;
	}
	
	public void onProgress(String url, int progress) {

		ConcurrentLinkedQueue<ProgressCallback> callbacks = manager.progressQueues.get(url);
		if (callbacks != null) {
			for (ProgressCallback callback: callbacks) {
				if (callback != null) {
					callback.onProgress(url, progress);
				}
			}
		}
	}	
}
