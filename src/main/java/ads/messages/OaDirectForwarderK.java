/*
 * Passes every message straight to the handler's command method, with no filtering or checks.
 */
package ads.messages;

public class OaDirectForwarderK
implements Command {
    public final MessageHandler handler;

    public OaDirectForwarderK(MessageHandler messageHandler) {
        this.handler = messageHandler;
    }

    @Override
    public void onMessage(AdMessage message) {
        this.handler.handleCommand(message);
    }
}
