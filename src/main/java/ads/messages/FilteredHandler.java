/*
 * Command that passes a message to the target's onHandle only when canHandle accepts it; otherwise
 * nothing happens.
 */
package ads.messages;

public class FilteredHandler implements Command {

    public final ButtonItem target;

    public FilteredHandler(ButtonItem target) {
        this.target = target;
    }

    @Override
    public void onMessage(final AdMessage handle) {
        if (this.target.canHandle(handle)) {
            this.target.onHandle(handle);
        }
    }
}
