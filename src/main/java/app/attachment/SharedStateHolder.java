/*
 * One shared holder, reached through InstanceHolder.instance, for the poll scheduler, the
 * HSApiData and a PollingHandler bound to this holder. Its inner StatusUpdateHandler copies an
 * Integer status from a response map into the scheduler's interval.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import app.conversations.poller.PollScheduler;

import com.helpshift.support.HSApiData;

import java.util.HashMap;

public final class SharedStateHolder {

    public PollScheduler state;
    public HSApiData api;
    public Handler handler = new PollingHandler(this);

    public SharedStateHolder(PollingHandler pollingHandler) {
    }

    public static class InstanceHolder {
        public static final SharedStateHolder instance = new SharedStateHolder(null);
    }

    class StatusUpdateHandler extends Handler {
        public StatusUpdateHandler(PollingHandler pollingHandler) {
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Object obj = msg.obj;
            // Any other message object, or a status that is not an Integer, leaves the interval
            // unchanged.
            if (obj instanceof HashMap) {
                Object statusCode = ((HashMap) obj).get("status");
                if (statusCode instanceof Integer) {
                    // state must be set before such a status arrives, or this line throws
                    // NullPointerException.
                    SharedStateHolder.this.state.interval = ((Integer) statusCode).intValue();
                }
            }
        }
    }
}
