/*
 * Handler that adds the stored message text under the key "message-text" to an incoming result map
 * and forwards that same map object to another handler.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.HSApiData;

import java.util.HashMap;

public class MessageTextHandler extends Handler {

    public MessageTextHandler(HSApiData apiData,
            Handler secondaryHandler, String messageText) {
        this.targetHandler = secondaryHandler;
        this.messageText = messageText;
    }

    @Override
    public void handleMessage(Message msg) {
        Message forwardMessage = targetHandler.obtainMessage();
        // The map is changed in place, so the sender's map also gains the entry.
        HashMap<String, Object> result = (HashMap<String, Object>) msg.obj;
        result.put("message-text", messageText);
        forwardMessage.obj = result;
        targetHandler.sendMessage(forwardMessage);
    }

    public final Handler targetHandler;
    public final String messageText;
}
