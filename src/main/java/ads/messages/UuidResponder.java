/*
 * Replies with the result of StringUtils.generateUuids under key uuids, the count taken from the
 * payload's number field; the constructor argument is unused.
 */
package ads.messages;

import ads.core.ApiUtils;
import org.json.JSONObject;

public class UuidResponder implements Command {

    public UuidResponder(LaunchService target) {
    }

    @Override
    public void onMessage(AdMessage handle) {
        int number = ApiUtils.getInt(handle.payload, "number");
        JSONObject outcome = new JSONObject();
        ApiUtils.put(outcome, "uuids", StringUtils.generateUuids(number));
        final Builder builder = handle.reply(outcome);
        builder.send();
    }
}
