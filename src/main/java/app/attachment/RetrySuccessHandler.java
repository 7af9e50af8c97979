/*
 * Handles a successful message resend: like RetryFailureHandler, it calls c_4.k on the fragment's
 * api for the session and message. It then passes the message to onMessageResult instead of
 * refreshing the list, before reporting the update.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import support.util.Logger2;

import org.json.JSONException;

import app.helpers.AppHelpers;

public class RetrySuccessHandler extends Handler {
    public final String messageId;
    public final String sessionId;
    public final MessageFragment fragment;

    public RetrySuccessHandler(MessageFragment fragment, String sessionId, String messageId) {
        this.fragment = fragment;
        this.sessionId = sessionId;
        this.messageId = messageId;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        try {
            // A JSONException here is logged and swallowed, so onMessageResult and
            // onMessageUpdated run regardless.
            MessageFragment.getApi(fragment).c_4.k(this.sessionId, this.messageId);
        } catch (JSONException e) {
            Logger2.logError("Helpshift_MessageFrag", AppHelpers.newBuilder("Retry message success handler : ").append(e.getMessage()).toString());
        }
        MessageFragment.onMessageResult(this.fragment, message);
        MessageFragment.onMessageUpdated(this.fragment, message);
    }
}
