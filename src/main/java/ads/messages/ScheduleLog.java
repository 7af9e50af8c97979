/*
 * Command that wraps each message in a DispatchLog and posts it to the target Dispatcher, which
 * runs onLog and complete.
 */
package ads.messages;

public class ScheduleLog implements Command {

    public final Dispatcher target;

    public ScheduleLog(Dispatcher target) {
        this.target = target;
    }

    @Override
    public void onMessage(final AdMessage handle) {
        this.target.post(new DispatchLog(this, handle));
    }
}
