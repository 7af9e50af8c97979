/*
 * Takes a JSON array of issues from the message, restarts polling, then posts an in-app
 * notification for each issue that qualifies. An issue is skipped if its id matches the stored
 * foreground issue, if its only message has an excluded origin/type pair, or if its stored
 * conversation has a zero notification count. A JSONException ends the whole batch, while a date
 * ParseException skips only that issue.
 */
package app.conversations.poller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Pair;

import app.attachment.model.ConversationList;
import app.profile.storage.DraftStore;
import lib.core.support.util.ApiUtils;
import support.util.DateFormats;
import support.util.Logger2;

import com.helpshift.support.HSApiData;

import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IssueNotificationHandler extends Handler {
    public final PollScheduler callback;
    public final HSApiData apiData;
    public final Context context;

    public IssueNotificationHandler(PollScheduler callback, HSApiData apiData, Context context) {
        super();
        this.callback = callback;
        this.apiData = apiData;
        this.context = context;
    }

    @Override
    public void handleMessage(Message message) {
        // The sender must put a JSONArray in obj, because the cast is unchecked.
        JSONArray issues = (JSONArray) message.obj;
        try {
            if (this.callback != null) {
                // This runs before any issue is read, and only when a scheduler was given.
                this.callback.stop();
                this.callback.schedulePoll();
            }
            for (int conversationListIndex = 0; conversationListIndex < issues.length(); conversationListIndex++) {
                JSONObject hSMessagePackage = issues.getJSONObject(conversationListIndex);
                // Despite its name, this holds the issue's "id", which is also used as the
                // notification key.
                String createdAt = hSMessagePackage.getString("id");
                // The issue currently shown in the foreground gets no notification
                if (!this.apiData.c_4.prefs.getString("foregroundIssue", "").equals(createdAt)) {
                    ConversationList conversationList = DraftStore.getConversation(createdAt);
                    JSONArray createdAtISO = hSMessagePackage.getJSONArray("messages");
                    // A lone message of an excluded origin/type pair is not notified
                    if (createdAtISO.length() == 1) {
                        // The length is 1 here, so the index is always 0, the only message.
                        JSONObject obj = createdAtISO.getJSONObject(createdAtISO.length() - 1);
                        String origin = obj.getString("origin");
                        String msgType = obj.getString("type");
                        if (NotificationFilter.excluded.contains(new Pair<>(origin, msgType))) {
                            continue;
                        }
                    }
                    // The count comes from the stored conversation, not from the JSON. Zero skips
                    // the issue.
                    int currentTime = conversationList.notificationCount;
                    if (currentTime == 0) {
                        continue;
                    }
                    try {
                        // The parsed time is in milliseconds, and dividing by 1000 drops the
                        // fraction, so 1234567890999 ms becomes 1234567890 s.
                        int seconds = (int) (DateFormats.isoFormat.parse(hSMessagePackage.getString("created_at")).getTime() / 1000L);
                        String i = hSMessagePackage.getString("id");
                        String str = "inapp";
                        NotificationCompat.Builder createNotification = HandlerFactory.create(this.context, i, seconds, currentTime, str, HandlerFactory.getSdkInfo(this.context));
                        // The factory may return null, in which case nothing is shown.
                        if (createNotification != null) {
                            ApiUtils.showNotification(this.context, createdAt, createNotification.build());
                        }
                    } catch (ParseException e) {
                        Logger2.error(HandlerFactory.TAG, "Notification handler", e);
                    }
                }
            }
        } catch (JSONException e) {
            // Issues after the malformed one in this batch get no notification.
            String tag = HandlerFactory.TAG;
            Logger2.error(tag, e.getMessage());
        }
    }
}
