package app.log;

/**
 * The result callback of a download: whether it succeeded, the URL, and the saved file's path, the
 * parsed body or the error.
 */
public interface ResultCallback {

    void onResult(boolean success, String url, Object payload);

}
