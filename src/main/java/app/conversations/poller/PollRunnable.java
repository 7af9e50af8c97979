/*
 * Runs one poll step: it calls the api data's a method with both handlers and a null string, then
 * posts the poller's task again after the interval. Because that task is this runnable, each run
 * schedules the next one, which keeps the loop going.
 */
package app.conversations.poller;

import android.os.Handler;

import com.helpshift.support.HSApiData;

import org.json.JSONException;

public class PollRunnable implements  Runnable {
    public final ConversationsPoller poller;
    public final int intervalSeconds;
    public final HSApiData apiData;
    public final Handler mainHandler;
    public final Handler resultHandler;

    public PollRunnable(ConversationsPoller poller, HSApiData apiData, Handler mainHandler, Handler resultHandler, int intervalSeconds) {
        this.poller = poller;
        this.apiData = apiData;
        this.mainHandler = mainHandler;
        this.resultHandler = resultHandler;
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public void run() {
        try {
            // A JSONException is only printed, so a failed poll still reaches the repost below.
            this.apiData.a(mainHandler, resultHandler, (String) null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The interval is converted from seconds to milliseconds, so 30 becomes 30000.
        poller.handler.postDelayed(poller.pollTask, intervalSeconds * 1000);
    }
}
