/*
 * Handles a failed message resend: it calls c_4.k on the fragment's api with the session and
 * message ids, logs any JSONException instead of throwing it, and then refreshes the fragment's
 * messages and reports the update.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import support.util.Logger2;

import org.json.JSONException;

import app.helpers.AppHelpers;

public class RetryFailureHandler extends Handler {
    public final String messageId;
    public final String sessionId;
    public final MessageFragment fragment;

    public RetryFailureHandler(MessageFragment fragment, String sessionId, String messageId) {
        this.fragment = fragment;
        this.sessionId = sessionId;
        this.messageId = messageId;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        try {
            MessageFragment.getApi(fragment).c_4.k(this.sessionId, this.messageId);
        } catch (JSONException e) {
            // Because the exception is only logged, the refresh and the update call below still
            // run after a JSON error.
            Logger2.logError("Helpshift_MessageFrag", AppHelpers.newBuilder("Retry message failed handler : ").append(e.getMessage()).toString());
        }
        MessageFragment.refreshMessages(this.fragment);
        MessageFragment.onMessageUpdated(this.fragment, message);
    }
}
