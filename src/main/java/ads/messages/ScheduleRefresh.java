/*
 * Command that wraps each message in a DispatchRefresh and posts it to the target Dispatcher,
 * which runs onRefresh and complete.
 */
package ads.messages;

public class ScheduleRefresh implements Command {

    public final Dispatcher target;

    public ScheduleRefresh(Dispatcher target) {
        this.target = target;
    }

    @Override
    public void onMessage(final AdMessage handle) {
        this.target.post(new DispatchRefresh(this, handle));
    }
}
