/*
 * Copies each incoming message object into a new message on the owning MessageFragment's message
 * handler, so the result is handled on that handler's looper.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

public class ForwardingHandler extends Handler {

    public final LooperThread owner;

    public ForwardingHandler(LooperThread caller) {
        this.owner = caller;
    }

    @Override
    public void handleMessage(Message message) {
        Message m = MessageFragment.getMessageHandler(this.owner.owner).obtainMessage();
        m.obj = message.obj;
        MessageFragment.getMessageHandler(this.owner.owner).sendMessage(m);
    }
}
