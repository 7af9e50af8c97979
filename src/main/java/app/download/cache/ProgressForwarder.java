package app.download.cache;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.log.LogMarker;

public class ProgressForwarder implements LogMarker {
	
	public final DownloadManager manager;
	
	public ProgressForwarder(DownloadManager m) {
		this.manager = m;
	}
	
	/**
	 * Sends one progress value to every callback queued for the URL. A URL with no queue is
	 * ignored.
	 */
	public void onProgress(String url, int progress) {

		ConcurrentLinkedQueue<LogMarker> callbacks = manager.progressQueues.get(url);
		if (callbacks != null) {
			for (LogMarker callback: callbacks) {
				if (callback != null) {
					callback.onProgress(url, progress);
				}
			}
		}
	}	
}
