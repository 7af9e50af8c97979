package ads.messages;

import ads.core.ApiUtils;

/**
 * Sets the log level carried by the message.
 */
public final class IapFragment implements Command {

    @Override
    public void onMessage(AdMessage handle) {
        // Writes a static field, so the last message received sets the level globally.
        ServiceHolder.logLevel = ApiUtils.getInt(handle.payload, "level");
    }
}
