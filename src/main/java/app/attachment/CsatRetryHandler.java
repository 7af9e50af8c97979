/*
 * On a non-null response, marks the issue's CSAT state as retrying. It then passes the response
 * status on in a new map that holds status and the issue id.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.HSApiData;

import java.util.HashMap;

public class CsatRetryHandler extends Handler {

    public final HSApiData data;

    public final String id;

    public final Handler handler2;

    public final Handler handler;

    public CsatRetryHandler(HSApiData hsapidata, String i, Handler hand, Handler hand2) {
        this.data = hsapidata;
        this.id = i;
        this.handler = hand;
        this.handler2 = hand2;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.obj != null) {
            this.data.a(this.id, HSApiData.HS_ISSUE_CSAT_STATE.CSAT_RETRYING);
            // The response object must be a HashMap with an Integer under status, or the cast or
            // the unboxing throws before anything is sent.
            int intValue = ((Integer) ((HashMap) message.obj).get("status")).intValue();
            Message msg = this.handler.obtainMessage();
            HashMap hashMap = new HashMap();
            hashMap.put("status", Integer.valueOf(intValue));
            hashMap.put("id", this.id);
            msg.obj = hashMap;
            this.handler2.sendMessage(msg);
        }
    }
}
