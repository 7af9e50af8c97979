/*
 * Handles a successful API response. It relays the response object to the wrapped handler, then
 * stores null under the request key in the conversation store, the same call ApiFailHandler makes
 * when HSApiData.a rejects the status.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.HSApiData;

import org.json.JSONException;
import org.json.JSONObject;

import support.util.Logger2;

public class ApiSuccessHandler extends Handler {

    public final HSApiData data;

    public final Handler handler;

    public final String key;

    public ApiSuccessHandler(HSApiData hsapidata, Handler hand, String k) {
        this.data = hsapidata;
        this.handler = hand;
        this.key = k;
    }

    @Override
    public void handleMessage(Message message) {
        Message msg = this.handler.obtainMessage();
        msg.obj = message.obj;
        this.handler.sendMessage(msg);

        try {
            // A JSONException here is only logged, because the relay has already been sent.
            this.data.c_4.storeFailedRequest(this.key, (JSONObject) null);
        } catch (JSONException e) {
            Logger2.logError("Helpshift_ApiData", "API success handler", e);
        }
    }
}
