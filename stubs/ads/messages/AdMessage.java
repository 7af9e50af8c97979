// Stand-in for the AdColony SDK's message (ADCMessage), which no registry serves. A message is one JSON
// object: its payload, holding the message type under "m_type" and the target under "m_target".
package ads.messages;

import org.json.JSONException;
import org.json.JSONObject;

import app.helpers.AppHelpers;

public class AdMessage {

    public final String type;
    public JSONObject payload;

    public AdMessage(String type, int target) {
        this(type, target, new JSONObject());
    }

    public AdMessage(String type, int target, JSONObject payload) {
        this.type = type;
        this.payload = payload != null ? payload : new JSONObject();
        try {
            this.payload.put("m_target", target);
        } catch (JSONException e) {
            AppHelpers.reportJsonError(Logger2.error, "JSON Error in ADCMessage constructor: ", e);
        }
        ads.core.ApiUtils.putString(this.payload, "m_type", type);
    }

    /** A message of the same type and target carrying the result; send() delivers it. */
    public Builder reply(JSONObject result) {
        return new Builder(new AdMessage(type, payload.optInt("m_target"), result));
    }
}
