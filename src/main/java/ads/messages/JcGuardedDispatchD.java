/*
 * Forwards a message to the component's event handler only when the component accepts it; other
 * messages are dropped silently.
 */
package ads.messages;

public class JcGuardedDispatchD
implements Command {
    public final ComponentTarget target;

    public JcGuardedDispatchD(ComponentTarget componentTarget) {
        this.target = componentTarget;
    }

    @Override
    public void onMessage(AdMessage message) {
        if (this.target.accepts(message)) {
            this.target.handleEvent(message);
        }
    }
}
