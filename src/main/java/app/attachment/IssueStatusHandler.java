/*
 * Relays an issue response to the wrapped handler as an empty message. First, if the status is
 * StatusCodes.invalidStatus or expiredStatus, it clears local data for the issue: it calls c on
 * the object HSApiData.f returns, blanks the store value under the key from
 * CommonHelpers.issueKey, and invalidates that key in CacheWriter's cache.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import app.core.data.cache.CacheWriter;
import support.network.http.client.response.StatusCodes;

import com.helpshift.support.HSApiData;

import java.util.HashMap;

import a.c.g.a.CommonHelpers;

public class IssueStatusHandler extends Handler {

    public final HSApiData data;

    public final Handler handler;

    public final String id;

    public IssueStatusHandler(HSApiData hsapidata, Handler hand, String i) {
        this.data = hsapidata;
        this.handler = hand;
        this.id = i;
    }

    @Override
    public void handleMessage(Message message) {
        Message msg = this.handler.obtainMessage();
        HashMap hashMap = (HashMap) message.obj;
        if (hashMap != null) {
            int intValue = ((Integer) hashMap.get("status")).intValue();
            if (intValue == StatusCodes.invalidStatus.intValue() || intValue == StatusCodes.expiredStatus.intValue()) {
                HSApiData.f(this.data).c(this.id);
                String issueKey = CommonHelpers.issueKey(this.id);
                this.data.c_4.setValue(issueKey, "");
                CacheWriter.instance.cache.invalidate(issueKey);
            }
        }
        // This is sent even when the response is null, and the message carries no object.
        this.handler.sendMessage(msg);
    }
}
