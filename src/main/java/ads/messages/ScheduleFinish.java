/*
 * Command that wraps each message in a DispatchTask and posts it to the target Dispatcher, which
 * runs onFinish and complete.
 */
package ads.messages;

public class ScheduleFinish implements Command {

    public final Dispatcher target;

    public ScheduleFinish(Dispatcher target) {
        this.target = target;
    }

    @Override
    public void onMessage(final AdMessage handle) {
        this.target.post(new DispatchTask(this, handle));
    }
}
