/*
 * Logs the payload's message under its module number at level 3, passing false as the last flag.
 */
package ads.messages;

import ads.core.ApiUtils;

public final class LogErrorHandler implements Command {

    @Override
    public void onMessage(AdMessage handle) {
        ServiceHolder.log(ApiUtils.getInt(handle.payload, "module"),
                3, ApiUtils.getString(handle.payload, "message"), false);
    }
}
