package app.download.cache;

/**
 * What a caller asks of a download. DownloadOptions is built from it.
 */
public class RequestConfig {
}
