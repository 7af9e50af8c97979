/*
 * Ignores the content of any incoming message and uses its arrival only as a trigger to call
 * api.d.b with the two handlers and the six string values stored at construction.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.HSApiData;

public class RequestForwardHandler extends Handler {
    public final Handler successHandler;
    public final Handler failHandler;
    public final String appId;
    public final String deviceId;
    public final String domain;
    public final String language;
    public final String token;
    public final String platform;
    public final HSApiData api;

    public RequestForwardHandler(HSApiData api, Handler successHandler, Handler failHandler,
                                 String domain, String appId, String language,
                                 String platform, String deviceId, String token) {
        this.api = api;
        this.successHandler = successHandler;
        this.failHandler = failHandler;
        this.domain = domain;
        this.appId = appId;
        this.language = language;
        this.platform = platform;
        this.deviceId = deviceId;
        this.token = token;
    }

    @Override
    public void handleMessage(Message message) {
        // The strings are passed in the same order the constructor takes them (domain, appId,
        // language, platform, deviceId, token), so callers must supply them in that order.
        api.d.b(successHandler, failHandler, domain, appId, language, platform, deviceId, token);
    }
}
