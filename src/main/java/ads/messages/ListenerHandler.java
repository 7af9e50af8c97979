/*
 * Command that runs a CallbackTask for the message on StringUtils.executor, so the owner's process
 * call happens there.
 */
package ads.messages;

import ads.core.ApiUtils;

public class ListenerHandler implements Command {

    public final LaunchService owner;

    public ListenerHandler(LaunchService owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(final AdMessage handle) {
        // When ApiUtils.isConfigured() is false, the message is dropped and no task is queued.
        if (ApiUtils.isConfigured()) {
            StringUtils.executor.execute(new CallbackTask(this, handle));
        }
    }
}
