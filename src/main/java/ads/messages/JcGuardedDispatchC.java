/*
 * Forwards a message to the component's command handler only when the component accepts it; other
 * messages are dropped silently.
 */
package ads.messages;

public class JcGuardedDispatchC
implements Command {
    public final ComponentTarget target;

    public JcGuardedDispatchC(ComponentTarget componentTarget) {
        this.target = componentTarget;
    }

    @Override
    public void onMessage(AdMessage message) {
        if (this.target.accepts(message)) {
            this.target.handleCommand(message);
        }
    }
}
