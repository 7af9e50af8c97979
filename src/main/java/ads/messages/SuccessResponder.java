/*
 * Command that answers every message with a reply whose JSON body holds success set to true; the
 * payload is never read.
 */
package ads.messages;

import ads.core.ApiUtils;
import org.json.JSONObject;

public class SuccessResponder implements Command {

    public SuccessResponder(Dispatcher2 target) {
    }

    @Override
    public void onMessage(AdMessage handle) {
        JSONObject outcome = new JSONObject();
        ApiUtils.put(outcome, "success", true);
        final Builder builder = handle.reply(outcome);
        builder.send();
    }
}
