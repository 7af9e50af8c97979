/*
 * Rewrites the conversation store's timestamp on each message and always reports the message
 * handled.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.HSApiData;

import support.util.TimeUtils;

public class DayCutoffCallback implements Handler.Callback {

    public final HSApiData data;

    public DayCutoffCallback(HSApiData apiData) {
        this.data = apiData;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Moves the stored time back by one day and one millisecond
        long time = TimeUtils.toMillis(this.data.c_4.getTimestamp());
        // For example, a stored time of 100000000 ms becomes 100000000 - 86400000 - 1 = 13599999
        // ms.
        this.data.c_4.setTimestamp((time - 86400000L) - 1L);
        return true;
    }
}
