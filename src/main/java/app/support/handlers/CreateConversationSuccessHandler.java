/*
 * Finishes a report-issue request once the create-conversation call succeeds. The message carries
 * the server's conversation JSON and the typed text, which are saved to the store before the
 * contact details and drafts are updated. The handler then clears the input on the reporting view
 * and logs a funnel event. It then either starts a screenshot upload, whose handlers come from
 * ReportIssueController, or, with no screenshot, ends the report and opens the conversation. The
 * host is cast to ReportIssueController throughout, so it must be one.
 */
package app.support.handlers;

import a.c.g.a.CommonHelpers;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.settings.NoOpListener;
import app.attachment.Analytics;
import app.attachment.CacheInitializer;
import app.attachment.ConversationCallbacks;
import app.attachment.ConversationFragment;
import app.attachment.ConversationStore;
import app.attachment.KeyValueStore;
import support.message.Message2;
import app.attachment.model.Conversation;
import app.profile.storage.SettingsStore;
import support.util.Logger2;

import com.helpshift.support.HSApiData;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles response of create conversations endpoint during the report issue call
 */
public class CreateConversationSuccessHandler extends Handler {

    public HSApiData api;
    public ConversationStore store;
    public String email;
    public String phone;
    public String screenshotPath;
    public CacheInitializer.Callback callback;
    public Host host;

    public CreateConversationSuccessHandler(HSApiData apiData, String email, String phone, String screenshotPath, Host host) {
        this.api = apiData;
        // store is the same object as api.c_4, so the login lookups below and the issue writes go
        // through one store.
        this.store = apiData.c_4;
        // The callback is read once at construction, so a later change to
        // ConversationCallbacks.callback is not seen by this handler.
        this.callback = ConversationCallbacks.callback;
        this.email = email;
        this.phone = phone;
        this.screenshotPath = screenshotPath;
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        // A JSONException from a missing "id" or "created_at" skips every step after it, including
        // the draft clearing and the flag reset.
        try {
            // msg.obj must be a HashMap holding "message-text" as a String and "response" as the
            // created conversation JSONObject.
            HashMap data1 = (HashMap) msg.obj;
            String messageText = (String) data1.get("message-text");
            JSONObject data2 = (JSONObject) data1.get("response");
            String conversationId = data2.getString("id");
            // The single conversation is wrapped in a one-element JSONArray for storeIssues.
            JSONArray list = new JSONArray();
            list.put(data2);
            String dataId = api.g();
            String userId = api.f();
            store.storeCreatedAt(data2.getString("created_at"), dataId);
            store.storeIssues(list, dataId, true, false);

            // Email and phone go to the entry of the current login when there is one.
            String emailLoginId = api.c_4.getLoginId();
            // With no login id the value goes to the store's own email. Otherwise it is written to
            // that login's entry, which is created if missing, and the entry is saved.
            if (TextUtils.isEmpty(emailLoginId)) {
                api.c_4.setEmail(email);
            } else {
                KeyValueStore emailEntries = api.f;
                Conversation emailEntry = emailEntries.getOrCreateEntry(emailLoginId);
                emailEntry.setEmail(email);
                emailEntries.storage.saveProfile(emailEntry);
            }
            String phoneLoginId = api.c_4.getLoginId();
            if (TextUtils.isEmpty(phoneLoginId)) {
                api.c_4.setPhone(phone);
            } else {
                KeyValueStore phoneEntries = api.f;
                Conversation phoneEntry = phoneEntries.getOrCreateEntry(phoneLoginId);
                phoneEntry.setPhone(phone);
                phoneEntries.storage.saveProfile(phoneEntry);
            }

            // Drafts are reset only after the conversation is stored. The reply draft is keyed by
            // dataId, while the conversation and screenshot drafts are keyed by userId.
            store.setReplyDraft("", dataId);
            store.setConversationDraft("", userId);
            store.setScreenshotDraft("", userId);

            // Clear the message input of the reporting view.
            ReportIssueController controller = (ReportIssueController) host;
            WeakReference<ReportIssueController.ViewHost> viewRef = controller.viewRef;
            // The view may be collected, or its fragment's view destroyed, by the time the
            // response arrives, so both are checked before the input is touched.
            if (viewRef != null && viewRef.get() != null) {
                ConversationFragment fragment = (ConversationFragment) controller.viewRef.get();
                if (fragment.getView() != null) {
                    fragment.messageInput.setText("");
                }
            }

            JSONObject funnelData = new JSONObject();
            try {
                // The "tt" value is "c" when the response has "chat?" true, and "i" when it is
                // false or absent.
                String conversationTypeStr = data2.optBoolean("chat?", false) ? "c" : "i";
                funnelData.put("tt", conversationTypeStr);
            } catch (JSONException e) {
                Logger2.logError("Helpshift_ConvSuccess", "CreateConversationSuccessHandler, error adding funnel events : ", e);
            }
            Analytics.logEvent("p", funnelData);

            // Example: a path "/x/shot.png" starts the upload and leaves is_reporting_issue set,
            // so the screenshot handlers finish the report. An empty or null path clears the flag
            // here and opens the conversation at once.
            if (TextUtils.isEmpty(screenshotPath) == false) {
                store.setLastIssueId(conversationId);
                Message2 message = CommonHelpers.newScreenshotMessage(conversationId, screenshotPath, true);
                ScreenshotUploadSuccessHandler successHandler = ((ReportIssueController) host).newScreenshotSuccessHandler(conversationId, screenshotPath);
                // The screenshot message's id goes both to the fail handler, so it can mark that
                // draft unsent, and to the upload call.
                api.a(successHandler, ((ReportIssueController) host).newScreenshotFailHandler(message.id), api.g(), conversationId, "", "sc", message.id, message.avatarUrl);

            } else {
                SettingsStore.Holder.instance.put("is_reporting_issue", false);
                ((ReportIssueController) host).openConversationAfterReport();
            }
            // api.r() and the callback run on both branches, after the upload is started or the
            // conversation opened.
            api.r();
            // Without a registered callback, no listener is told of the sent text.
            if (callback == null) return;
            ((NoOpListener) callback).onMessage(messageText);
        } catch (JSONException e) {
            Logger2.logError("Helpshift_ConvSuccess", "CreateConversationSuccessHandler, error handling message", e);
        }
    }

    interface Host {
    }
}
