/*
 * Command that passes a message to the target's onDispatch only when the target's canHandle
 * accepts it; otherwise nothing happens.
 */
package ads.messages;

public class FilteredDispatch implements Command {

    public final ButtonItem target;

    public FilteredDispatch(ButtonItem target) {
        this.target = target;
    }

    @Override
    public void onMessage(final AdMessage handle) {
        if (this.target.canHandle(handle)) {
            this.target.onDispatch(handle);
        }
    }
}
