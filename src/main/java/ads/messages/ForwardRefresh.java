/*
 * Command that hands each incoming message unchanged straight to its target Dispatcher2's
 * onRefresh method.
 */
package ads.messages;

public class ForwardRefresh implements Command {

    public final Dispatcher2 target;

    public ForwardRefresh(Dispatcher2 target) {
        this.target = target;
    }

    @Override
    public void onMessage(AdMessage handle) {
        this.target.onRefresh(handle);
    }
}
