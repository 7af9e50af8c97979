/*
 * Logs the payload's message under its module number at level 2, passing false as the last flag.
 */
package ads.messages;

import ads.core.ApiUtils;

public final class LogInfoHandler implements Command {

    @Override
    public void onMessage(AdMessage handle) {
        ServiceHolder.log(ApiUtils.getInt(handle.payload, "module"),
                2, ApiUtils.getString(handle.payload, "message"), false);
    }
}
