/*
 * Copies four request settings into a holder that DownloadManager, DownloadTask and
 * CachingResultCallback read.
 */
package app.download.cache;

public class DownloadOptions {
	
	public boolean downloadToFile;
	public String cacheKey;
	public boolean resumable;
	public boolean useCache;
	
	public DownloadOptions(RequestConfig options) {
		this.downloadToFile = options.downloadToFile;
		this.cacheKey = options.cacheKey;
		this.resumable = options.resumable;
		this.useCache = options.useCache;
	}
}
