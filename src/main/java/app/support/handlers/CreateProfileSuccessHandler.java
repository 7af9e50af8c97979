/*
 * Receives the create-profile response while reporting an issue, records the returned profile id,
 * and chains the next request. The id goes to the store in c_4 when there is no login id, and to
 * that login's entry otherwise. It then calls api.a with a ProfileSuccessHandler and a new
 * ViewStatusHandler, then calls api.w(). The ProfileSuccessHandler reads this handler's fields
 * through the static getters to create the conversation.
 */
package app.support.handlers;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.attachment.KeyValueStore;
import app.attachment.model.Conversation;
import support.util.Logger2;

import com.helpshift.support.HSApiData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateProfileSuccessHandler extends Handler {

    public HSApiData api;
    public String name;
    public String email;
    public String phone;
    public String text;
    public HashMap extras;
    public Host host;

    public CreateProfileSuccessHandler(HSApiData apiData, String name, String email, String phone, String text, HashMap extra, Host host) {
        this.api = apiData;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.text = text;
        this.extras = extra;
        this.host = host;
    }

    /**
     * Static accessors let ProfileSuccessHandler read the values captured here when the profile
     * call returns.
     */
    public static String getEmail(CreateProfileSuccessHandler handler) {
        return handler.email;
    }

    public static String getPhone(CreateProfileSuccessHandler handler) {
        return handler.phone;
    }

    public static String getText(CreateProfileSuccessHandler handler) {
        return handler.text;
    }

    public static Host getHost(CreateProfileSuccessHandler handler) {
        return handler.host;
    }

    public static String getName(CreateProfileSuccessHandler handler) {
        return handler.name;
    }

    public static HashMap getExtras(CreateProfileSuccessHandler handler) {
        return handler.extras;
    }

    public static HSApiData getApi(CreateProfileSuccessHandler handler) {
        return handler.api;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            // msg.obj must be a HashMap whose "response" entry is a JSONObject.
            HashMap<String, Object> data = (HashMap<String, Object>) message.obj;
            JSONObject response = (JSONObject) data.get("response");
            HSApiData apiData = api;
            // toString turns a numeric id into text, so 42 becomes "42". A missing "id" throws
            // JSONException, and then nothing is stored or sent.
            String id = response.get("id").toString();
            String identity = apiData.c_4.getLoginId();

            if (TextUtils.isEmpty(identity)) {
                apiData.c_4.setProfileId(id);
            } else {
                KeyValueStore store = apiData.f;
                Conversation entry = store.getOrCreateEntry(identity);
                entry.setProfileId(id);
                store.storage.saveProfile(entry);
            }
            // ProfileSuccessHandler keeps this handler as its owner, so the name, email, phone,
            // text and extras stay reachable until the conversation is requested.
            api.a(new ProfileSuccessHandler(this), ((ReportIssueController) host).newStatusHandler());
            api.w();
        } catch (JSONException e) {
            Logger2.logError("HelpShift_ProfileSucc", "CreateProfileSuccessHandler, error handling message", e);
        }
    }

    public interface Host {
    }
}
