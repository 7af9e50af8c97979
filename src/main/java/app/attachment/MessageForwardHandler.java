/*
 * Passes every message it receives straight to MessageFragment.onMessageResult for the fragment
 * given at construction, with no processing of its own.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

public class MessageForwardHandler extends Handler {
    public final MessageFragment fragment;

    public MessageForwardHandler(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        MessageFragment.onMessageResult(this.fragment, message);
    }
}
