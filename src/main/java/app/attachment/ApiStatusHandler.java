/*
 * Checks the status code in a response map before passing it on: on an unauthorized status it
 * stores state 103 for the session in DraftStore and calls api.c_4.g with the session and message
 * ids. In every case it then forwards the same map unchanged to replyHandler.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.HSApiData;

import java.util.HashMap;

import app.profile.storage.DraftStore;
import support.network.http.client.response.StatusCodes;

public class ApiStatusHandler extends Handler {
    public final Handler replyHandler;
    public final String sessionId;
    public final String messageId;
    public final HSApiData api;

    public ApiStatusHandler(HSApiData api,String sessionId, String messageId, Handler replyHandler) {
        this.api = api;
        this.sessionId = sessionId;
        this.messageId = messageId;
        this.replyHandler = replyHandler;
    }

    @Override
    public void handleMessage(Message message) {
        // message.obj must be a HashMap that holds an Integer under the key status.
        HashMap fixed = (HashMap)message.obj;
        Integer status = (Integer)(fixed.get("status"));
        if (status.intValue() == StatusCodes.Http.UNAUTHORIZED.intValue()) {
            DraftStore.setState(sessionId, 103);
            api.c_4.g(sessionId, messageId);
        }
        Message reply = replyHandler.obtainMessage();
        reply.obj = fixed;
        replyHandler.sendMessage(reply);
    }
}
