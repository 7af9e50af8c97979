/*
 * Passes every message straight to the handler's update method, with no filtering or checks.
 */
package ads.messages;

public class OaDirectForwarderG
implements Command {
    public final MessageHandler handler;

    public OaDirectForwarderG(MessageHandler messageHandler) {
        this.handler = messageHandler;
    }

    @Override
    public void onMessage(AdMessage message) {
        this.handler.handleUpdate(message);
    }
}
