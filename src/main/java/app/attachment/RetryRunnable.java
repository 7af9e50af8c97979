package app.attachment;

/**
 * Started on its own thread at launch: sends again the requests that failed earlier.
 */
public class RetryRunnable implements Runnable {

    public RetryRunnable(StartupTask task) {
    }

    @Override
    public void run() {
        SupportLifecycleCallbacks.apiData.q();
    }
}
