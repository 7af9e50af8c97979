/*
 * Handler that takes a single message JSON object from a response map, stores the parsed result as
 * the conversation's message list, and may post a notification. It parses the object with
 * ApiUtils, replaces the messages of the conversation kept in DraftStore under the given publish
 * ID, saves it, then reads it back to decide whether to notify.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import app.attachment.model.ConversationList;
import app.attachment.model.DraftMessage;
import app.conversations.poller.HandlerFactory;
import app.profile.storage.DraftStore;

import com.helpshift.support.HSApiData;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import lib.core.support.util.ApiUtils;
import support.util.DateFormats;
import support.util.Logger2;

public class IssueResponseHandler extends Handler {

    public IssueResponseHandler(HSApiData data, String sectionPublishId) {
        this.apiData = data;
        this.sectionPublishId = sectionPublishId;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        HashMap<String, Object> responseData = (HashMap<String, Object>) msg.obj;

        try {
            JSONObject json = (JSONObject) responseData.get("response");
            // The parser takes a JSON array, so the single response object is wrapped in a
            // one-element array.
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(json);
            List<DraftMessage> messageList = ApiUtils.parseMessages(jsonArray, true);
            ConversationList convObj =
                    DraftStore.getConversation(sectionPublishId);
            // Overwrites the whole message list with the parsed result instead of appending to it.
            convObj.messages = messageList;
            DraftStore.saveConversation(convObj);

            ConversationList c =
                    DraftStore.getConversation(sectionPublishId);

            // No notification for a conversation that is shown in the foreground.
            if (c.state != 0
                    && !sectionPublishId.equals(apiData.c_4.prefs.getString("foregroundIssue", ""))) {
                // The creation time in milliseconds is cast to int, keeping only its low 32 bits,
                // before it goes to the notification factory.
                Date dateCreatedAt = DateFormats.SERVER_FORMAT
                        .parse(c.createdAt);
                long ts = dateCreatedAt.getTime();
                NotificationCompat.Builder builder = HandlerFactory.create(
                        HSApiData.c(apiData),
                        sectionPublishId,
                        (int) ts,
                        c.state,
                        "inapp",
                        HandlerFactory.getSdkInfo(HSApiData.c(apiData)));
                // A null builder means no notification is shown.
                if (builder != null) {
                    ApiUtils.showNotification(
                            HSApiData.c(apiData), sectionPublishId,
                            builder.build());
                }
            }
        } catch (ParseException e) {
            // Only a bad createdAt date is caught here; the notification is then skipped, but the
            // saved messages stay.
            Logger2.logException("Helpshift_ApiData", "rfrAccepted", e);
        }
    }

    public final HSApiData apiData;
    public final String sectionPublishId;
}
