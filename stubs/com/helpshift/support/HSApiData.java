// Stand-in for the customer-support SDK's data facade (com.helpshift.support.HSApiData), which no registry
// serves. Local only: a small FAQ data set and in-memory conversations; no network, no account keys.
package com.helpshift.support;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.attachment.ContentKey;
import app.attachment.ConversationStore;
import app.attachment.FaqItem;
import app.attachment.KeyValueStore;
import app.chat.host.model.ChatEntry;
import com.helpshift.exceptions.IdentityException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import support.util.DateFormats;

/**
 * Stand-in for the customer-support SDK's data facade (com.helpshift.support.HSApiData). It
 * answers locally: FAQs come from the small data set below, conversations and their messages are
 * kept in memory for the process, and every request is answered at once on the handler given, as
 * a message whose obj is the reply. No network is used and no account keys exist.
 */
public class HSApiData {

    public enum HS_ISSUE_CSAT_STATE {
        CSAT_NOT_RATED,
        CSAT_RETRYING,
        CSAT_RATED
    }

    /*
        FAQ data set: sections (publish id, title) and questions (publish id, section publish id,
        title, body). The app asks for 6 (login), 7 and 87 (challenges, tournaments), 5 (balance) and
        the store rows' 52, 71, 81 and 5.
     */
    public static final String[][] SECTIONS = {
            {"1", "Getting started"},
            {"2", "Tournaments and challenges"},
            {"3", "Coins and prizes"},
            {"6", "Your account"},
    };

    public static final String[][] QUESTIONS = {
            {"11", "1", "How do I play?", "<p>Pick a category, answer each question before the timer runs out and collect points for every right answer.</p>"},
            {"12", "1", "What are categories?", "<p>Categories group the questions by topic. Unlock more of them as you play.</p>"},
            {"7", "2", "How do challenges work?", "<p>Challenge a friend or a random opponent. You both answer the same questions and the higher score wins the stake.</p>"},
            {"87", "2", "How are tournament prizes awarded?", "<p>When a tournament ends, the players at the top of its ranking receive the prizes shown on the tournament card.</p>"},
            {"5", "3", "What are coins and how do I earn them?", "<p>Coins pay for challenges and tournaments. You earn them by winning, by watching videos and in the store.</p>"},
            {"31", "3", "How do I redeem a prize?", "<p>Open the prizes tab, choose a prize you have enough points for and confirm the redemption.</p>"},
            {"52", "3", "What does VIP give me?", "<p>VIP members play tournaments without waiting and get extra rewards for as long as the membership runs.</p>"},
            {"71", "3", "What is a booster?", "<p>A booster gives you extra tries in tournaments for a while after you buy it.</p>"},
            {"81", "3", "What are diamonds for?", "<p>Diamonds unlock special tournaments and jokers during a game.</p>"},
            {"61", "6", "How do I sign in?", "<p>Sign in with your e-mail address and password, or with one of the sign-in buttons on the start screen.</p>"},
            {"62", "6", "I forgot my password", "<p>Tap \"Forgot password\" on the sign-in screen and follow the link we send to your e-mail address.</p>"},
    };

    /**
     * Conversations of this process, newest last, and per question the helpful answers given.
     */
    public static final List<JSONObject> issues = new ArrayList<>();
    public static final HashMap<String, Boolean> helpful = new HashMap<>();
    public static final HashMap<String, HS_ISSUE_CSAT_STATE> csatStates = new HashMap<>();
    public static final List<String> pendingItems = new ArrayList<>();
    public static final List<ChatEntry> reportedErrors = new ArrayList<>();
    public static final HashMap<String, Integer> csatRatings = new HashMap<>();
    public static int retriesWithoutMeta;
    /**
     * The device has no connection: replies and ratings fail with status 0.
     */
    public static boolean offline;

    public final Context context;
    public final ConversationStore c_4;
    public final HSApiClient d;
    public final KeyValueStore f;
    public final FaqData faqData = new FaqData();

    public HSApiData(Context context) {
        this.context = context;
        this.c_4 = new ConversationStore(context);
        this.d = new HSApiClient(this);
        this.f = new KeyValueStore(context);
    }

    /*
        FAQs
     */

    public ArrayList<ContentKey> getSections() {
        ArrayList<ContentKey> sections = new ArrayList<>();
        for (int i = 0; i < SECTIONS.length; i++) {
            sections.add(new ContentKey(i, SECTIONS[i][0], SECTIONS[i][1], SECTIONS[i][0]));
        }
        return sections;
    }

    /**
     * The questions of the section in their order; empty for an unknown section.
     */
    public ArrayList<FaqItem> getFaqs(String sectionPublishId) {
        ArrayList<FaqItem> faqs = new ArrayList<>();
        for (int i = 0; i < QUESTIONS.length; i++) {
            if (QUESTIONS[i][1].equals(sectionPublishId)) {
                faqs.add(toFaq(i));
            }
        }
        return faqs;
    }

    /**
     * The question with the publish id, or null when there is none.
     */
    public FaqItem getFaq(String publishId) {
        for (int i = 0; i < QUESTIONS.length; i++) {
            if (QUESTIONS[i][0].equals(publishId)) {
                return toFaq(i);
            }
        }
        return null;
    }

    public FaqItem toFaq(int index) {
        String[] question = QUESTIONS[index];
        Boolean isHelpful = helpful.get(question[0]);
        return new FaqItem(index, question[0], question[3], question[1], question[2], "en", index,
                isHelpful != null && isHelpful, new ArrayList<String>(), new ArrayList<String>());
    }

    /**
     * Section lookup, helpful marks and dropping of conversations.
     */
    public class FaqData {

        /**
         * The section with the publish id, or null.
         */
        public ContentKey a(String sectionPublishId) {
            for (ContentKey section : getSections()) {
                if (section.publishId.equals(sectionPublishId)) {
                    return section;
                }
            }
            return null;
        }

        public void a(String questionPublishId, Boolean isHelpful) {
            helpful.put(questionPublishId, isHelpful);
        }

        /**
         * Forgets the conversation with the id.
         */
        public void c(String issueId) {
            synchronized (issues) {
                for (int i = issues.size() - 1; i >= 0; i--) {
                    if (issueId.equals(issues.get(i).optString("id"))) {
                        issues.remove(i);
                    }
                }
            }
        }
    }

    public static FaqData a(HSApiData data) {
        return data.faqData;
    }

    public static FaqData f(HSApiData data) {
        return data.faqData;
    }

    /**
     * Writes the search index of the FAQ data set, word to question publish ids, where
     * ConversationStore.loadIndex reads it.
     */
    public static void b(HSApiData data) {
        HashMap<String, ArrayList<String>> index = new HashMap<>();
        for (String[] question : QUESTIONS) {
            String text = (question[2] + " " + question[3].replaceAll("<[^>]*>", " ")).toLowerCase();
            for (String word : text.split("[^\\p{L}\\p{N}]+")) {
                if (word.length() > 0) {
                    ArrayList<String> ids = index.get(word);
                    if (ids == null) {
                        ids = new ArrayList<>();
                        index.put(word, ids);
                    }
                    if (!ids.contains(question[0])) {
                        ids.add(question[0]);
                    }
                }
            }
        }
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(ConversationStore.indexFile(data.context)));
            try {
                out.writeObject(index);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // Without the file the index is simply not there; loadIndex reports that.
        }
    }

    public static Context c(HSApiData data) {
        return data.context;
    }

    /**
     * How often a request was already resent without its custom metadata.
     */
    public static int d(HSApiData data) {
        return retriesWithoutMeta;
    }

    public static void e(HSApiData data) {
        retriesWithoutMeta++;
    }

    /**
     * Only a request that got no answer (status 0) or a server error is worth keeping to retry.
     */
    public static boolean a(HSApiData data, Integer status) {
        return status != null && (status == 0 || status >= 500);
    }

    /*
        Conversations
     */

    /**
     * Replies with the conversations of this process as a JSONArray.
     */
    public void a(Handler success, Handler failure, String source) throws JSONException {
        JSONArray result = new JSONArray();
        synchronized (issues) {
            for (JSONObject issue : issues) {
                result.put(issue);
            }
        }
        reply(success, result);
    }

    /**
     * Replies with the conversations that have messages the user has not seen, as a JSONArray.
     */
    public void b(Handler success, Handler failure) {
        JSONArray result = new JSONArray();
        synchronized (issues) {
            for (JSONObject issue : issues) {
                if (issue.optInt("unread", 0) > 0) {
                    result.put(issue);
                }
            }
        }
        reply(success, result);
    }

    /**
     * Creates the user's profile and replies with its id.
     */
    public void a(Handler success, Handler failure) {
        JSONObject response = new JSONObject();
        try {
            response.put("id", UUID.randomUUID().toString());
        } catch (JSONException e) {
            replyStatus(failure, 0);
            return;
        }
        replyResponse(success, response, null);
    }

    /**
     * Starts a conversation for the profile and replies with it; the first message is the extras'
     * "message".
     */
    public void a(Handler success, Handler failure, String name, HashMap extras) throws IdentityException {
        String text = extras == null || extras.get("message") == null ? "" : extras.get("message").toString();
        try {
            JSONObject issue = newIssue(text, name);
            replyResponse(success, issue, text);
        } catch (JSONException e) {
            replyStatus(failure, 0);
        }
    }

    /**
     * Adds a message to the conversation and replies with its metadata; a screenshot ("sc")
     * carries the file at screenshotPath as its attachment, and fails (400) when there is no such
     * file to send. A conversation support closed without a solution (status 3) takes no more
     * messages: 403.
     */
    public void a(Handler success, Handler failure, String profileId, String issueId, String body, String type,
                  String refers, String screenshotPath) {
        JSONObject issue = findIssue(issueId);
        boolean noFile = screenshotPath != null && screenshotPath.length() > 0 && !new File(screenshotPath).isFile();
        if (offline || issue == null || issue.optInt("status") == 3 || noFile) {
            replyStatus(failure, offline ? 0 : issue == null ? 404 : noFile ? 400 : 403);
            return;
        }
        try {
            JSONObject message = addMessage(issueId, body, type, "mobile");
            JSONObject meta = new JSONObject();
            meta.put("refers", refers);
            if (screenshotPath != null && screenshotPath.length() > 0) {
                JSONArray attachments = new JSONArray();
                JSONObject attachment = new JSONObject();
                attachment.put("url", new File(screenshotPath).toURI().toString());
                attachment.put("file-name", new File(screenshotPath).getName());
                attachments.put(attachment);
                meta.put("attachments", attachments);
            }
            message.put("meta", meta);
            replyResponse(success, message, null);
        } catch (JSONException e) {
            replyStatus(failure, 0);
        }
    }

    /**
     * Keeps the user's rating (1 to 5) of the conversation and replies with the conversation.
     */
    public void a(Handler success, Handler failure, String issueId, int rating, String feedback) {
        JSONObject issue = findIssue(issueId);
        if (offline || issue == null) {
            replyStatus(failure, offline ? 0 : 404);
            return;
        }
        csatRatings.put(issueId, rating);
        csatStates.put(issueId, HS_ISSUE_CSAT_STATE.CSAT_RATED);
        replyResponse(success, issue, feedback);
    }

    public void a(String issueId, HS_ISSUE_CSAT_STATE state) {
        csatStates.put(issueId, state);
    }

    /**
     * Keeps the pending items, so they are not lost.
     */
    public void a(List<String> items) {
        pendingItems.addAll(items);
    }

    /**
     * Keeps the error lines as reported.
     */
    public void b(List<ChatEntry> entries) {
        reportedErrors.addAll(entries);
    }

    /**
     * The signed-in user's login id, or "" when nobody signed in to support.
     */
    public String f() {
        String loginId = c_4.getLoginId();
        return loginId == null ? "" : loginId;
    }

    /**
     * The support profile id of the user, or "" before one was created.
     */
    public String g() {
        return c_4.prefs.getString("profileId", "");
    }

    public String getPendingUrl() {
        return c_4.prefs.getString("pendingUrl", "");
    }

    /*
        Background refreshes. The data lives in this process, so there is nothing to fetch, retry
        or send.
     */

    public void m() {
    }

    public void p() {
    }

    public void q() {
    }

    public void r() {
    }

    public void w() {
    }

    /*
        In-memory conversations
     */

    public JSONObject newIssue(String text, String authorName) throws JSONException {
        JSONObject issue = new JSONObject();
        String id = UUID.randomUUID().toString();
        issue.put("id", id);
        synchronized (issues) {
            issue.put("publish_id", String.valueOf(issues.size() + 1));
            issue.put("created_at", DateFormats.SERVER_FORMAT.format(new Date()));
            issue.put("status", 0);
            issue.put("unread", 0);
            issue.put("messages", new JSONArray());
            issues.add(issue);
        }
        if (text.length() > 0) {
            addMessage(id, text, "txt", "mobile");
        }
        return issue;
    }

    public JSONObject findIssue(String issueId) {
        synchronized (issues) {
            for (JSONObject issue : issues) {
                if (issue.optString("id").equals(issueId)) {
                    return issue;
                }
            }
        }
        return null;
    }

    /**
     * Adds the message to the conversation when it is known; the message is returned either way.
     */
    public JSONObject addMessage(String issueId, String body, String type, String origin) throws JSONException {
        JSONObject message = new JSONObject();
        message.put("id", UUID.randomUUID().toString());
        message.put("body", body == null ? "" : body);
        message.put("type", type);
        message.put("origin", origin);
        message.put("created_at", DateFormats.SERVER_FORMAT.format(new Date()));
        JSONObject issue = findIssue(issueId);
        if (issue != null) {
            synchronized (issues) {
                issue.getJSONArray("messages").put(message);
            }
        }
        return message;
    }

    /*
        Replies
     */

    public static void reply(Handler handler, Object obj) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.obj = obj;
            handler.sendMessage(message);
        }
    }

    public static void replyResponse(Handler handler, Object response, String messageText) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("status", 200);
        result.put("response", response);
        if (messageText != null) {
            result.put("message-text", messageText);
        }
        reply(handler, result);
    }

    public static void replyStatus(Handler handler, int status) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("status", status);
        reply(handler, result);
    }
}
