/*
 * Command that wraps each message in a ReportTask and posts it to the target Dispatcher, which
 * runs onHandle and complete.
 */
package ads.messages;

public class ScheduleHandler implements Command {

    public final Dispatcher target;

    public ScheduleHandler(Dispatcher target) {
        this.target = target;
    }

    @Override
    public void onMessage(final AdMessage handle) {
        this.target.post(new ReportTask(this, handle));
    }
}
