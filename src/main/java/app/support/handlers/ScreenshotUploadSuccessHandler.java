/*
 * Handles a successful screenshot upload during a report. It logs an "m" analytics event with the
 * uploaded URL and the conversation id, then marks the draft named by the response's "refers" as
 * sent. It then calls api.a with two IssueReportedHandlers, which finish the report.
 */
package app.support.handlers;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.settings.NoOpListener;
import app.attachment.Analytics;
import app.attachment.CacheInitializer;
import app.attachment.ConversationCallbacks;
import app.attachment.model.DraftMessage;
import support.util.Logger2;

import com.helpshift.support.HSApiData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenshotUploadSuccessHandler extends Handler {
    public String conversationId;
    public HSApiData api;
    public CacheInitializer.Callback callback;
    public Host host;

    public ScreenshotUploadSuccessHandler(HSApiData apiData, String conversationId, String screenshotPath, Host host) {
        this.api = apiData;
        // The callback is read at construction, as in CreateConversationSuccessHandler.
        this.callback = ConversationCallbacks.callback;
        this.conversationId = conversationId;
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a HashMap with the server JSON under "response".
        HashMap<String, JSONObject> data = (HashMap<String, JSONObject>) msg.obj;
        JSONObject apiResponse = data.get("response");
        // Analytics runs in its own try, so a missing attachment URL is only logged, and the draft
        // update and issue call below still run.
        try {
            JSONObject data2 = new JSONObject();
            data2.put("type", "url");
            // Reads response.meta.attachments[0].url, the first attachment only.
            data2.put("body", apiResponse.getJSONObject("meta").getJSONArray("attachments").getJSONObject(0).getString("url"));
            data2.put("id", conversationId);
            Analytics.logEvent("m", data2);
            if (callback != null) {
                ((NoOpListener) callback).onWarning("User sent a screenshot");
            }
        } catch (JSONException e) {
            Logger2.logError("HelpShift_UploadSucc", "ScreenshotUploadSuccessHandler, error adding event", e);
        }
        try {
            String attachmentId = apiResponse.getJSONObject("meta").getString("refers");
            // An empty "refers" leaves the draft untouched, but the issue call still runs.
            if (TextUtils.isEmpty(attachmentId) == false) {
                DraftMessage.setSent(attachmentId, true);
            }
            // Both handler arguments are IssueReportedHandlers, so the flow ends the same way
            // whichever one api.a invokes.
            api.a((Handler) ((ReportIssueController) host).newIssueHandler(), (Handler) ((ReportIssueController) host).newIssueHandler(), (String) null);
        } catch (JSONException e) {
            Logger2.logError("HelpShift_UploadSucc", "ScreenshotUploadSuccessHandler, error handling message.", e);
        }
    }

    interface Host {
    }

}
