/*
 * Command that hands each incoming message unchanged straight to its target Dispatcher2's onHandle
 * method.
 */
package ads.messages;

public class ForwardHandler implements Command {

    public final Dispatcher2 target;

    public ForwardHandler(Dispatcher2 target) {
        this.target = target;
    }

    @Override
    public void onMessage(AdMessage handle) {
        this.target.onHandle(handle);
    }
}
