package app.download.cache;

/**
 * What a caller asks of a download. DownloadOptions is built from it.
 */
public class RequestConfig {

    /** Save the body to a file (its path is the result) instead of reading it as JSON or text. */
    public boolean downloadToFile;
    /** The folder of the app's cache the file goes to; null is the default one. */
    public String cacheKey;
    /** Keep a partial file and ask only for the rest. */
    public boolean resumable;
    /** Answer at once with a file already downloaded for the URL. */
    public boolean useCache;
}
