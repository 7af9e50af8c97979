/*
 * Passes every message straight to the handler's update method, with no filtering or checks.
 */
package ads.messages;

public class OaDirectForwarderJ
implements Command {
    public final MessageHandler handler;

    public OaDirectForwarderJ(MessageHandler messageHandler) {
        this.handler = messageHandler;
    }

    @Override
    public void onMessage(AdMessage message) {
        this.handler.handleUpdate(message);
    }
}
