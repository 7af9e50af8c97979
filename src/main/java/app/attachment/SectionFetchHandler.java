package app.attachment;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.HSApiData;

import java.util.ArrayList;

/**
 * Forwards the ContentKey from HSApiData.a(data).a(key) to handler; the sections in the incoming
 * message are not used.
 */
public class SectionFetchHandler extends Handler {

    public final HSApiData data;

    public final String key;

    public final Handler handler;

    public SectionFetchHandler(HSApiData hsapidata, String key, Handler hand) {
        this.data = hsapidata;
        this.key = key;
        this.handler = hand;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);

        // Message will have the array of sections, though it will be of no use for us in here
        ArrayList sections = (ArrayList) message.obj;

        // Let's load the questions
        ContentKey contentkey = HSApiData.a(this.data).a(this.key);
        Message msg = this.handler.obtainMessage();
        msg.obj = contentkey;
        this.handler.sendMessage(msg);
    }
}
