/*
 * Replies to a message with the SHA-1 string of the payload's data field, stored under key sha1;
 * the constructor ignores its LaunchService argument.
 */
package ads.messages;

import ads.core.ApiUtils;
import org.json.JSONObject;

public class Sha1Responder implements Command {

    public Sha1Responder(LaunchService target) {
    }

    @Override
    public void onMessage(AdMessage handle) {
        JSONObject outcome = new JSONObject();
        final String data = ApiUtils.getString(handle.payload, "data");
        final String hash = StringUtils.sha1(data);
        ApiUtils.put(outcome, "sha1", hash);
        final Builder builder = handle.reply(outcome);
        builder.send();
    }
}
