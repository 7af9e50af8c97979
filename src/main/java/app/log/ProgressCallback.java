package app.log;

/**
 * The progress callback of a download: the URL and the percentage done.
 */
public interface ProgressCallback {

    void onProgress(String url, int progress);
}
