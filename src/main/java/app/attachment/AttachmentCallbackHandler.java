/*
 * Saves a message's JSON payload through PreferenceStore, then clears the pending URL's entry from
 * the shared data store.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import org.json.JSONObject;

import app.attachment.preferences.PreferenceStore;

public class AttachmentCallbackHandler extends Handler {
    public AttachmentCallbackHandler(StartupTask startupTask) {
    }

    @Override
    public void handleMessage(Message msg) {
        PreferenceStore.saveConfig((JSONObject)msg.obj);
        String url = SupportLifecycleCallbacks.apiData.getPendingUrl();
        // An empty or null pending URL leaves the data store untouched.
        if (!TextUtils.isEmpty(url)) {
            SupportLifecycleCallbacks.dataStore.remove(url);
        }
    }
}
