/*
 * Handles the reply to a mark-question request. When the JSON response reports the status marked,
 * it records the question's marked value through HSApiData.f(api).a and sends that value to
 * successHandler. A JSONException sends an empty message to failHandler and is logged.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import support.util.Logger2;

import com.helpshift.support.HSApiData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MarkQuestionHandler extends Handler {
    public final Handler successHandler;
    public final Handler failHandler;
    public final String questionId;
    public final Boolean marked;
    public final HSApiData api;

    public MarkQuestionHandler(HSApiData api, String questionId, Boolean status, Handler successHandler, Handler failHandler) {
        this.api = api;
        this.questionId = questionId;
        this.marked = status;
        this.successHandler = successHandler;
        this.failHandler = failHandler;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            // message.obj must be a HashMap whose response entry is a JSONObject; a status other
            // than marked notifies neither handler.
            if (((JSONObject) ((HashMap)message.obj).get("response")).getString("status").equals("marked")) {
                HSApiData.f(api).a(questionId, marked);
                Message answer = successHandler.obtainMessage();
                answer.obj = marked;
                successHandler.sendMessage(answer);
            }
        } catch (JSONException e) {
            // The failure message carries no obj and is sent before the error is logged.
            Message answer2 = failHandler.obtainMessage();
            failHandler.sendMessage(answer2);
            Logger2.logException("Helpshift_ApiData", "markQuestion : localSuccess handler", e);
        }
    }
}
