/*
 * Turns any non-null response into a map reporting status 200 with the issue id and sends it to
 * the wrapped handler. The response content is never read, and a null response sends nothing.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.HSApiData;

import java.util.HashMap;

public class SuccessStatusHandler extends Handler {

    public final Handler handler;

    public final String id;

    public SuccessStatusHandler(HSApiData hsapidata, Handler hand, String i) {
        this.handler = hand;
        this.id = i;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null) {
            Message msgSending = this.handler.obtainMessage();
            HashMap hashMap = new HashMap();
            hashMap.put("status", Integer.valueOf(200));
            hashMap.put("id", this.id);
            msgSending.obj = hashMap;
            this.handler.sendMessage(msgSending);
        }
    }
}
