package app.attachment;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;

import support.util.TimeUtils;

/**
 * The support part's stored values, in the shared preferences "HSJsonData": configuration,
 * conversations, drafts, failed requests to retry, review bookkeeping and the user's details.
 * JSON values are stored as their text.
 */
public class ConversationStore {

    /**
     * The FAQ search index loaded by loadIndex: word to question publish ids.
     */
    public static HashMap<String, java.util.ArrayList<String>> index;

    public final Context context;
    public final SharedPreferences prefs;

    public ConversationStore(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("HSJsonData", Context.MODE_PRIVATE);
    }

    public static File indexFile(Context context) {
        return new File(context.getFilesDir(), "fullIndex.db");
    }

    /*
        Plain values
     */

    public void setValue(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void setFlag(String key, Boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public Integer getIntValue(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public JSONObject getJsonObject(String key) {
        try {
            return new JSONObject(prefs.getString(key, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public JSONArray getJsonArray(String key) throws JSONException {
        return new JSONArray(prefs.getString(key, "[]"));
    }

    public void putJson(String key, Object json) {
        prefs.edit().putString(key, json.toString()).apply();
    }

    /*
        Configuration and install
     */

    public JSONObject getConfig() throws JSONException {
        return new JSONObject(prefs.getString("config", "{}"));
    }

    public void saveConfig(JSONObject config) {
        putJson("config", config);
    }

    /**
     * Keeps the install options with the app id and domain. Options are added to the stored
     * configuration, so a value the server sends later replaces them.
     */
    public void saveInstallConfig(String appId, String domain, Map options) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("appId", appId);
        editor.putString("domain", domain);
        editor.apply();
        if (options != null) {
            try {
                JSONObject config = getConfig();
                for (Object entryObject : options.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObject;
                    if (entry.getKey() != null && entry.getValue() != null) {
                        config.put(entry.getKey().toString(), entry.getValue());
                    }
                }
                saveConfig(config);
            } catch (JSONException e) {
                // A broken stored configuration is replaced by the options alone.
                saveConfig(new JSONObject(options));
            }
        }
    }

    public String getLocaleCode() {
        return prefs.getString("sdkLanguage", "");
    }

    public String getLoginId() {
        return prefs.getString("loginIdentifier", "");
    }

    public String getServerTime() {
        return prefs.getString("serverTime", TimeUtils.toSeconds(System.currentTimeMillis()));
    }

    /*
        Review bookkeeping
     */

    public void disableReview() {
        prefs.edit().putInt("reviewed", 1).apply();
    }

    /**
     * The value the review prompt is measured from: the first launch time in seconds, or the
     * launch count when the prompt counts launches.
     */
    public Integer getLaunchTime() {
        return prefs.getInt("reviewCounter", 0);
    }

    public void setReviewValue(int value) {
        prefs.edit().putInt("reviewCounter", value).apply();
    }

    public void setLaunchCount(Integer count) {
        prefs.edit().putInt("launchReviewCounter", count).apply();
    }

    public void setLastErrorTime(long millis) {
        prefs.edit().putLong("lastErrorReportedTime", millis).apply();
    }

    /**
     * Last conversation update time, as a server time.
     */
    public String getTimestamp() {
        return prefs.getString("timestamp", "");
    }

    public void setTimestamp(long millis) {
        prefs.edit().putString("timestamp", TimeUtils.toSeconds(millis)).apply();
    }

    /*
        Downloaded attachments: id to file path, and id to conversation id
     */

    public JSONObject getAll() {
        return getJsonObject("attachmentFiles");
    }

    public void saveAll(JSONObject all) {
        putJson("attachmentFiles", all);
    }

    public void put(String id, String filePath) {
        JSONObject all = getAll();
        try {
            all.put(id, filePath);
        } catch (JSONException e) {
            return;
        }
        saveAll(all);
    }

    public void putConversation(String id, String conversationId) {
        JSONObject all = getJsonObject("attachmentConversations");
        try {
            all.put(id, conversationId);
        } catch (JSONException e) {
            return;
        }
        putJson("attachmentConversations", all);
    }

    /**
     * Remembers the original name of an uploaded file under the name of its saved copy.
     */
    public void a(String savedName, String originalName) {
        JSONObject names = getJsonObject("uploadNames");
        try {
            names.put(savedName, originalName);
        } catch (JSONException e) {
            return;
        }
        putJson("uploadNames", names);
    }

    /**
     * Keeps the path of the last attachment handed to the server.
     */
    public void s(String path) {
        setValue("lastUploadedAttachment", path);
    }

    /*
        Requests to retry
     */

    /**
     * Keeps the failed request under key, or forgets it when request is null.
     */
    public void storeFailedRequest(String key, JSONObject request) throws JSONException {
        JSONObject failed = getJsonObject("failedApiCalls");
        if (request == null) {
            failed.remove(key);
        } else {
            failed.put(key, request);
        }
        putJson("failedApiCalls", failed);
    }

    public JSONArray getRetryData(String profileId) throws JSONException {
        return getJsonArray("retryData" + profileId);
    }

    public void saveRetryData(JSONArray data, String profileId) {
        putJson("retryData" + profileId, data);
    }

    public JSONArray getPendingItems() throws JSONException {
        return getJsonArray("pendingItems");
    }

    public void setPendingItems(JSONArray items) {
        putJson("pendingItems", items);
    }

    /*
        Failed replies, by issue id: each with body, refers, type, meta, code, id, retryCount and
        whether the server rejected it.
     */

    public JSONArray getFailedReplies(String issueId) throws JSONException {
        JSONObject all = getJsonObject("failedMessages");
        JSONArray replies = all.optJSONArray(issueId);
        return replies == null ? new JSONArray() : replies;
    }

    public void saveFailedReplies(String issueId, JSONArray replies) throws JSONException {
        JSONObject all = getJsonObject("failedMessages");
        all.put(issueId, replies);
        putJson("failedMessages", all);
    }

    /**
     * Keeps a reply that failed, replacing an earlier entry with the same local id.
     */
    public void a(String body, String issueId, String refersTo, String type, String metadata, int code,
                  String localId, int retryCount) throws JSONException {
        JSONObject reply = new JSONObject();
        reply.put("body", body);
        reply.put("refers", refersTo);
        reply.put("type", type);
        reply.put("meta", metadata);
        reply.put("code", code);
        reply.put("id", localId);
        reply.put("retryCount", retryCount);
        JSONArray replies = getFailedReplies(issueId);
        JSONArray kept = new JSONArray();
        for (int i = 0; i < replies.length(); i++) {
            if (!localId.equals(replies.getJSONObject(i).optString("id"))) {
                kept.put(replies.getJSONObject(i));
            }
        }
        kept.put(reply);
        saveFailedReplies(issueId, kept);
    }

    /**
     * Forgets the failed reply, so it is not retried.
     */
    public void g(String issueId, String localId) {
        try {
            JSONArray replies = getFailedReplies(issueId);
            JSONArray kept = new JSONArray();
            for (int i = 0; i < replies.length(); i++) {
                if (!localId.equals(replies.getJSONObject(i).optString("id"))) {
                    kept.put(replies.getJSONObject(i));
                }
            }
            saveFailedReplies(issueId, kept);
        } catch (JSONException e) {
            // Entries are written by this class, so they always parse.
        }
    }

    /**
     * Marks the failed reply as rejected by the server.
     */
    public void h(String issueId, String localId) {
        try {
            JSONArray replies = getFailedReplies(issueId);
            for (int i = 0; i < replies.length(); i++) {
                if (localId.equals(replies.getJSONObject(i).optString("id"))) {
                    replies.getJSONObject(i).put("rejected", true);
                }
            }
            saveFailedReplies(issueId, replies);
        } catch (JSONException e) {
            // Entries are written by this class, so they always parse.
        }
    }

    /**
     * The replies of the issue the server rejected.
     */
    public JSONArray i(String issueId, String localId) throws JSONException {
        JSONArray replies = getFailedReplies(issueId);
        JSONArray rejected = new JSONArray();
        for (int i = 0; i < replies.length(); i++) {
            if (replies.getJSONObject(i).optBoolean("rejected", false)) {
                rejected.put(replies.getJSONObject(i));
            }
        }
        return rejected;
    }

    /**
     * The retry of the reply got its answer: it is no longer being retried.
     */
    public void k(String issueId, String localId) throws JSONException {
        JSONArray replies = getFailedReplies(issueId);
        for (int i = 0; i < replies.length(); i++) {
            if (localId.equals(replies.getJSONObject(i).optString("id"))) {
                replies.getJSONObject(i).put("retrying", false);
            }
        }
        saveFailedReplies(issueId, replies);
    }

    /*
        Conversations and drafts
     */

    /**
     * Adds the issues to the profile's stored conversations, replacing those with the same id.
     */
    public void storeIssues(JSONArray issues, String profileId, boolean updateTimestamp, boolean markRead)
            throws JSONException {
        JSONObject stored = getJsonObject("issues" + profileId);
        for (int i = 0; i < issues.length(); i++) {
            JSONObject issue = issues.getJSONObject(i);
            if (markRead) {
                issue.put("unread", 0);
            }
            stored.put(issue.getString("id"), issue);
        }
        putJson("issues" + profileId, stored);
        if (updateTimestamp) {
            setTimestamp(System.currentTimeMillis());
        }
    }

    public void storeCreatedAt(String createdAt, String profileId) {
        setValue("createdAt" + profileId, createdAt);
    }

    public void setReplyDraft(String text, String id) {
        setValue("replyDraft" + id, text);
    }


    public void setConversationDraft(String text, String id) {
        setValue("conversationDraft" + id, text);
    }

    public void setScreenshotDraft(String path, String id) {
        setValue("screenshotDraft" + id, path);
    }

    public String getConversationDraft(String id) {
        return prefs.getString("conversationDraft" + id, "");
    }

    public String getScreenshotDraft(String id) {
        return prefs.getString("screenshotDraft" + id, "");
    }

    public void setLastIssueId(String issueId) {
        setValue("lastIssueId", issueId);
    }

    public void setEmail(String email) {
        setValue("email", email);
    }

    public void setPhone(String phone) {
        setValue("phone", phone);
    }

    public void setProfileId(String profileId) {
        setValue("profileId", profileId);
    }

    /*
        FAQ search index
     */

    /**
     * Reads the search index written by HSApiData.b. A missing file throws IOException.
     */
    public void loadIndex() throws IOException, ClassNotFoundException {
        FileInputStream fileIn = new FileInputStream(indexFile(context));
        try {
            ObjectInputStream in = new ObjectInputStream(fileIn);
            index = (HashMap<String, java.util.ArrayList<String>>) in.readObject();
        } finally {
            fileIn.close();
        }
    }
}
