/*
 * Logs a failed FAQ fetch and forwards the failure map to the wrapped handler. The message is
 * tagged with MessageCodes.faqFetchFailed so the receiver can tell it apart from other messages on
 * that handler.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import app.attachment.codes.MessageCodes;

import com.helpshift.support.HSApiData;

import java.util.HashMap;

import support.util.Logger2;

public class FaqFetchFailedHandler extends Handler {

    public final Handler handler;

    /**
     * The HSApiData argument is not kept.
     */
    public FaqFetchFailedHandler(HSApiData hsapidata, Handler hand) {
        this.handler = hand;
    }

    @Override
    public void handleMessage(Message message) {
        Logger2.log("Helpshift_ApiData", "FAQ fetch failed.");
        HashMap<String, Object> hashMap = (HashMap<String, Object>) message.obj;
        Message msg = this.handler.obtainMessage();
        msg.obj = hashMap;
        msg.what = MessageCodes.faqFetchFailed;
        this.handler.sendMessage(msg);
    }
}
