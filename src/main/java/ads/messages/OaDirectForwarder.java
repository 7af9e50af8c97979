/*
 * Passes every message straight to the handler's event method, with no filtering or checks.
 */
package ads.messages;

public class OaDirectForwarder
implements Command {
    public final MessageHandler handler;

    public OaDirectForwarder(MessageHandler messageHandler) {
        this.handler = messageHandler;
    }

    @Override
    public void onMessage(AdMessage message) {
        this.handler.handleEvent(message);
    }
}
