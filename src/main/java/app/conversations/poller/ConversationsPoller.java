/*
 * Owns a dedicated background thread, and a poll task that reschedules itself on that thread's
 * handler once it has been posted there.
 */
package app.conversations.poller;

import android.os.Handler;
import android.os.HandlerThread;

import com.helpshift.support.HSApiData;

public class ConversationsPoller {
    public final Runnable pollTask;
    public final Handler handler;
    public boolean running = false;


    public ConversationsPoller(int pollIntervalSeconds, Handler mainHandler, Handler resultHandler, HSApiData apiData) {

        // The thread must be started before getLooper, or no looper would exist to bind the
        // handler to.
        HandlerThread handlerThread = new HandlerThread("ConversationsPoller");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        pollTask = new PollRunnable(this, apiData, mainHandler, resultHandler, pollIntervalSeconds);
    }
}
