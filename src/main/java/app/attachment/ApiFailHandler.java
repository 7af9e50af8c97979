/*
 * Handles a failed API response. It first relays the response object unchanged to the wrapped
 * handler, then records the outcome in the conversation store under the request key. When
 * HSApiData.a returns true for the response status, the request code and payload are saved as a
 * JSON record with fields t and p. Otherwise the stored entry for the key is set to null.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.HSApiData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import support.util.Logger2;

public class ApiFailHandler extends Handler {

    public final HSApiData data;

    public final Handler handler;

    public final int code;

    public final JSONObject payload;

    public final String key;

    public ApiFailHandler(HSApiData hsapidata, Handler hand, int i, JSONObject jSONObject, String k) {
        this.data = hsapidata;
        this.handler = hand;
        this.code = i;
        this.payload = jSONObject;
        this.key = k;
    }

    @Override
    public void handleMessage(Message message) {
        // The relay goes out before the store update, so the receiver gets the response even if
        // building or saving the record throws.
        Message msg = this.handler.obtainMessage();
        msg.obj = message.obj;
        this.handler.sendMessage(msg);

        try {
            HashMap hashMap = (HashMap) message.obj;
            Integer status = (Integer) hashMap.get("status");
            if (HSApiData.a(this.data, status)) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("t", this.code);
                jSONObject.put("p", this.payload);
                this.data.c_4.storeFailedRequest(this.key, jSONObject);
            } else {
                this.data.c_4.storeFailedRequest(this.key, (JSONObject) null);
            }
        } catch (JSONException e) {
            Logger2.logError("Helpshift_ApiData", "Api fail handler", e);
        }
    }
}
