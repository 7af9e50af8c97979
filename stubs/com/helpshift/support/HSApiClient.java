// Stand-in for the customer-support SDK's request client (the HSApiData field d). Answers locally.
package com.helpshift.support;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the customer-support SDK's request client (the HSApiData's client). Every request
 * is answered locally and at once through HSApiData's in-memory data.
 */
public class HSApiClient {

    /**
     * The settings made for the app on the support side, such as the review prompt ("pr": shown
     * "s", counted by launches "l" or seconds "s", from "i") and the review address ("rurl").
     */
    public static JSONObject config = new JSONObject();

    public final HSApiData data;

    public HSApiClient(HSApiData data) {
        this.data = data;
    }

    /**
     * Replies with a copy of the support configuration.
     */
    public void b(Handler success, Handler failure) {
        try {
            HSApiData.replyResponse(success, new JSONObject(config.toString()), null);
        } catch (JSONException e) {
            HSApiData.replyStatus(failure, 0);
        }
    }

    /**
     * Starts a conversation with the message and replies with it.
     */
    public void a(Handler success, Handler failure, String sectionId, String messageText, String requestBody,
                  String personCode, String userName, boolean persistConversationDraft) {
        try {
            HSApiData.replyResponse(success, data.newIssue(messageText == null ? "" : messageText, userName), messageText);
        } catch (JSONException e) {
            HSApiData.replyStatus(failure, 0);
        }
    }

    /**
     * Registration and upload requests: accepted with an empty reply.
     */
    public void b(Handler success, Handler failure, String first, String second, String third, String fourth,
                  String fifth, String sixth) {
        HSApiData.replyResponse(success, new JSONObject(), null);
    }
}
