/*
 * Wraps the app options' JSON under "options" in a new request and marks it with m_target 1. It
 * then hands the request to the settings helper with the type "Options.set_options" under the key
 * m_type.
 */
package ads.messages;

import org.json.JSONException;
import org.json.JSONObject;
import ads.core.ApiUtils;
import app.helpers.AppHelpers;

public final class OptionsSetTask
implements Runnable {
    public final AppOptions message;

    public OptionsSetTask(AppOptions appOptions) {
        this.message = appOptions;
    }

    @Override
    public void run() {
        // Called only for its effect; the request below is built whatever it returns.
        ActivityTracker.checkConfigured();
        JSONObject request = new JSONObject();
        JSONObject options = this.message.json;
        ApiUtils.putObject(request, "options", options);
        try {
            request.put("m_target", 1);
        }
        catch (JSONException jsonException) {
            // A failed put is logged, and the request still goes out, without m_target.
            AppHelpers.reportJsonError(Logger2.error, "JSON Error in ADCMessage constructor: ", jsonException);
        }
        String type = "Options.set_options";
        String typeKey = "m_type";
        if (request == null) {
            request = new JSONObject();
        }
        AppHelpers.applyJsonSettings(request, typeKey, type, request);
    }
}
