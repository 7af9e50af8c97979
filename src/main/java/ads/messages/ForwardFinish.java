/*
 * Command that hands each incoming message unchanged straight to its target Dispatcher2's onFinish
 * method.
 */
package ads.messages;

public class ForwardFinish implements Command {

    public final Dispatcher2 target;

    public ForwardFinish(Dispatcher2 target) {
        this.target = target;
    }

    @Override
    public void onMessage(AdMessage handle) {
        this.target.onFinish(handle);
    }
}
