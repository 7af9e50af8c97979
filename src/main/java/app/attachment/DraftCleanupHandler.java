/*
 * Finishes a fragment's message flow when a message arrives: it sets the screenShotDraft flag on
 * the fragment's draft store and stops the worker thread's looper, then refreshes the messages and
 * passes the message on.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

public class DraftCleanupHandler extends Handler {
    public final MessageFragment fragment;

    public DraftCleanupHandler(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (MessageFragment.getDraftStore(fragment) != null) {
            MessageFragment.getDraftStore(fragment).setFlag("screenShotDraft", Boolean.valueOf(true));
        }
        // Quitting the looper ends the worker thread's message loop, and any messages still queued
        // there are dropped.
        if (MessageFragment.getWorkerHandler(fragment) != null) {
            MessageFragment.getWorkerHandler(fragment).getLooper().quit();
        }
        MessageFragment.refreshMessages(this.fragment);
        MessageFragment.onMessageUpdated(this.fragment, message);
    }
}
