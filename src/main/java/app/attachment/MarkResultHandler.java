/*
 * On any message it records the question's marked value through HSApiData.f(api).a, then forwards
 * the incoming obj unchanged to replyHandler; unlike MarkQuestionHandler, it never inspects the
 * response first.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.HSApiData;

public class MarkResultHandler extends Handler {
    public final Handler replyHandler;
    public final String questionId;
    public final Boolean marked;
    public final HSApiData api;

    public MarkResultHandler(HSApiData api, String questionId, Boolean status, Handler replyHandler) {
        this.api = api;
        this.questionId = questionId;
        this.marked = status;
        this.replyHandler = replyHandler;
    }

    @Override
    public void handleMessage(Message message) {
        HSApiData.f(api).a(questionId, marked);
        Message reply = replyHandler.obtainMessage();
        reply.obj = message.obj;
        replyHandler.sendMessage(reply);
    }
}
