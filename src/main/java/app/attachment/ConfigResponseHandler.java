package app.attachment;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.HSApiData;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Stores the configuration the server answered with and hands it to configHandler.
 */
public class ConfigResponseHandler extends Handler {

    public final HSApiData apiData;
    public final Handler configHandler;

    public ConfigResponseHandler(HSApiData apiData, Handler configHandler) {
        this.apiData = apiData;
        this.configHandler = configHandler;
    }

    @Override
    public void handleMessage(Message message) {
        // obj must be the reply map with the configuration under "response".
        JSONObject config = (JSONObject) ((HashMap) message.obj).get("response");
        apiData.c_4.saveConfig(config);
        Message forward = configHandler.obtainMessage();
        forward.obj = config;
        configHandler.sendMessage(forward);
    }
}
