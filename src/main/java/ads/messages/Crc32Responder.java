/*
 * Replies to a message with the CRC32 of the payload's data string, stored as a long under key
 * crc32; the constructor ignores its LaunchService argument.
 */
package ads.messages;

import ads.core.ApiUtils;
import org.json.JSONObject;

public class Crc32Responder implements Command {

    public Crc32Responder(LaunchService target) {
    }

    @Override
    public void onMessage(AdMessage handle) {
        JSONObject outcome = new JSONObject();
        final String data = ApiUtils.getString(handle.payload, "data");
        final long hash = StringUtils.crc32(data);
        ApiUtils.putLong(outcome, "crc32", hash);
        final Builder builder = handle.reply(outcome);
        builder.send();
    }
}
