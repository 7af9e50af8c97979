/*
 * On any message it loads the attachment at filePath, hands the result to api.c_4.s, and then
 * forwards the incoming HashMap obj to replyHandler.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.HSApiData;

import java.util.HashMap;

import lib.core.support.util.ApiUtils;

public class ResultForwardHandler extends Handler {
    public final Handler replyHandler;
    public final String filePath;
    public final HSApiData api;

    public ResultForwardHandler(HSApiData api, String filePath, Handler replyHandler) {
        this.api = api;
        this.filePath = filePath;
        this.replyHandler = replyHandler;
    }

    @Override
    public void handleMessage(Message message) {
        // The load and the api.c_4.s call finish before the reply is sent, so replyHandler only
        // hears of the message after both have run.
        api.c_4.s(ApiUtils.loadAttachment(filePath, 0));
        Message reply = replyHandler.obtainMessage();
        reply.obj = (HashMap)message.obj;
        replyHandler.sendMessage(reply);
    }
}
