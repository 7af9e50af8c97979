/*
 * Command that posts a ListenerTask through StringUtils.post instead of acting inline; the task
 * reads target through this command.
 */
package ads.messages;

public class ForwardEvent implements Command {

    public final Dispatcher2 target;

    public ForwardEvent(Dispatcher2 target) {
        this.target = target;
    }

    @Override
    public void onMessage(AdMessage handle) {
        StringUtils.post(new ListenerTask(this, handle));
    }
}
