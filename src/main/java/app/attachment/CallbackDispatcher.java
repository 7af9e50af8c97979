/*
 * Refreshes the log storage adapter on every message when log storage exists. It ignores the
 * message content and always reports the message as handled.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import support.util.Logger2;


import com.helpshift.support.HSApiData;

public class CallbackDispatcher implements Handler.Callback {

    public CallbackDispatcher(HSApiData hsapidata) {
        //Nothing here
    }

    @Override
    public boolean handleMessage(Message message) {
        if (Logger2.getLogStorage() != null) {
            Logger2.logStorage.adapter.refresh();
        }
        return true;
    }
}
