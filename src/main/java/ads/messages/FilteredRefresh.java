/*
 * Command that passes a message to the target's onRefresh only when canHandle accepts it;
 * otherwise nothing happens.
 */
package ads.messages;

public class FilteredRefresh implements Command {

    public final ButtonItem target;

    public FilteredRefresh(ButtonItem target) {
        this.target = target;
    }

    @Override
    public void onMessage(final AdMessage handle) {
        if (this.target.canHandle(handle)) {
            this.target.onRefresh(handle);
        }
    }
}
