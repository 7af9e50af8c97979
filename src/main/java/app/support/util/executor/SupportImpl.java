package app.support.util.executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the support part's tasks one after another on the main thread, in the order they are
 * given.
 */
public final class SupportImpl implements TaskRunner {

    public final Handler handler;

    public SupportImpl(Looper looper) {
        this.handler = new Handler(looper);
    }

    /**
     * Queues the task behind everything already posted to handler, so tasks and posts run in the
     * order they were made.
     */
    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
