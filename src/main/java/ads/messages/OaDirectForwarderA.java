/*
 * Passes every message straight to the handler's message method, with no filtering or checks.
 */
package ads.messages;

public class OaDirectForwarderA
implements Command {
    public final MessageHandler handler;

    public OaDirectForwarderA(MessageHandler messageHandler) {
        this.handler = messageHandler;
    }

    @Override
    public void onMessage(AdMessage message) {
        this.handler.handleMessage(message);
    }
}
