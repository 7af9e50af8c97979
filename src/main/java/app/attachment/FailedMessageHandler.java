/*
 * On any message, calls HSApiData.q first, then broadcasts the failedMessageRequest intent through
 * the object that HSApiData.c returns. The message content is ignored.
 */
package app.attachment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.helpshift.support.HSApiData;

public class FailedMessageHandler extends Handler {

    public final HSApiData data;

    public FailedMessageHandler(HSApiData hsapidata) {
        this.data = hsapidata;
    }

    @Override
    public void handleMessage(Message message) {
        this.data.q();

        Intent i = new Intent("com.helpshift.failedMessageRequest");
        HSApiData.c(this.data).sendBroadcast(i);
    }
}
