/*
 * Calls p on its HSApiData for every message and ignores the message content.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.HSApiData;

public class RefreshHandler extends Handler {

    public final HSApiData data;

    public RefreshHandler(HSApiData hsapidata) {
        this.data = hsapidata;
    }

    @Override
    public void handleMessage(Message message) {
        this.data.p();
    }
}
