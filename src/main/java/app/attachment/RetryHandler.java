/*
 * Handler that receives a send result map and either resends the request body without its
 * custom_meta entry or passes the result on to the failure handler. The resend is given the same
 * success and failure handlers, so its reply reaches them directly rather than coming back here.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.HSApiData;

import java.util.HashMap;

import org.json.JSONObject;

import support.network.http.client.response.StatusCodes;

public class RetryHandler extends Handler {

    public RetryHandler(HSApiData data, JSONObject requestBody,
            Handler successHandler, Handler failureHandler,
            String sectionId, String messageText,
            String personCode, String userName,
            boolean persistConversationDraft) {
        this.apiData = data;
        this.requestBody = requestBody;
        this.successHandler = successHandler;
        this.failureHandler = failureHandler;
        this.sectionId = sectionId;
        this.messageText = messageText;
        this.personCode = personCode;
        this.userName = userName;
        this.persistConversationDraft = persistConversationDraft;
    }

    @Override
    public void handleMessage(Message msg) {
        // The map must hold an Integer under "status"; a missing status makes the unboxing below
        // throw.
        HashMap<String, Object> response = (HashMap<String, Object>) msg.obj;

        // Resend once without the custom metadata.
        if ((Integer) response.get("status") == StatusCodes.RETRY_WITHOUT_META
                && HSApiData.d(apiData) == 0) {
            HSApiData.e(apiData);
            // Removes the key from the stored body object itself, so the field is gone for any
            // later use of that object too.
            requestBody.remove("custom_meta");
            apiData.d.a(
                    successHandler,
                    failureHandler,
                    sectionId, messageText, requestBody.toString(),
                    personCode,
                    userName,
                    persistConversationDraft);
        } else {
            // Any other status, or a resend refused by the check above, reaches the failure
            // handler with the original map.
            Message failMessage = failureHandler.obtainMessage();
            failMessage.obj = response;
            failureHandler.sendMessage(failMessage);
        }
    }

    public final Handler successHandler, failureHandler;
    public final String sectionId, messageText;
    public final String personCode, userName;
    public final boolean persistConversationDraft;
    public final HSApiData apiData;
    public final JSONObject requestBody;
}
