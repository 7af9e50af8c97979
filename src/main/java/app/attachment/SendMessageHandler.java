/*
 * Handler that processes a message-send result: it first passes the stored message fields to
 * apiData.c_4.a with the retry count raised by one, then, for a rejected reply, rebuilds a reply
 * draft from the stored text replies and may set the issue state. The result map is forwarded to
 * the target handler at the end, whatever the status.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import support.util.Logger2;

import support.network.http.client.response.StatusCodes;

import com.helpshift.support.HSApiData;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.profile.storage.DraftStore;

public class SendMessageHandler extends Handler {

    public SendMessageHandler(HSApiData data, String body, String issueId,
            String refersTo, String type, String metadata, int code,
            String localId, int retryCount, Handler secondaryHandler) {
        this.apiData = data;
        this.body = body;
        this.issueId = issueId;
        this.refersTo = refersTo;
        this.type = type;
        this.metadata = metadata;
        this.code = code;
        this.localId = localId;
        this.retryCount = retryCount;
        this.targetHandler = secondaryHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // Runs before the status is checked, for every result; for example, retryCount 2
            // passes 3. A JSONException here is logged and processing continues.
            apiData.c_4.a(
                        body,
                        issueId,
                        refersTo,
                        type,
                        metadata,
                        code,
                        localId,
                        retryCount + 1);
        } catch (JSONException e) {
            Logger2.logException("Helpshift_ApiData", "JSON Exception", e);
        }

        HashMap<String, Object> response = (HashMap<String, Object>) msg.obj;
        // A missing "status" entry leaves status null, and the comparison below would then throw.
        Integer status = (Integer) response.get("status");
        if (status.intValue() == StatusCodes.REPLY_REJECTED.intValue()) {
            apiData.c_4.h(issueId, localId);

            // Join the text bodies of the stored replies into one message.
            try {
                JSONArray replies = apiData.c_4.i(issueId, localId);
                String bodyText = "";
                // Each reply of type "txt" adds its body plus a newline; txt bodies "Hi" and "Bye"
                // give "Hi\nBye\n", trimmed to "Hi\nBye". Other types are skipped, and a reply
                // missing "type" or "body" aborts the draft through the catch below.
                for (int i = 0; i < replies.length(); i++) {
                    JSONObject reply = replies.getJSONObject(i);
                    if (reply.getString("type").equals("txt")) {
                        String message = reply.getString("body");
                        bodyText += message + "\n";
                    }
                }
                bodyText = bodyText.trim();

                String lastMessageRefersId = apiData.f();
                apiData.c_4.setReplyDraft(bodyText, lastMessageRefersId);
            } catch (JSONException e) {
                Logger2.logException("Helpshift_ApiData", "addMessage : local fail handler", e);
            }

            // Only for types other than "ca" and "ncr" is the issue state set to 103 and
            // apiData.c_4.g called.
            if (!type.equals("ca") && !type.equals("ncr")) {
                DraftStore.setState(issueId, 103);
                apiData.c_4.g(issueId, localId);
            }
        }

        Message forwardMessage = targetHandler.obtainMessage();
        forwardMessage.obj = response;
        targetHandler.sendMessage(forwardMessage);
    }

    public final HSApiData apiData;
    public final String body, issueId, refersTo, type, metadata, localId;
    public final int code, retryCount;
    public final Handler targetHandler;
}
