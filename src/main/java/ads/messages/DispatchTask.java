/*
 * Runnable that hands its message to the owning ScheduleFinish's target onFinish, then calls
 * complete on that same target.
 */
package ads.messages;

public class DispatchTask implements Runnable {

    public final ScheduleFinish owner;
    public final AdMessage handle;

    public DispatchTask(ScheduleFinish owner, AdMessage handle) {
        this.owner = owner;
        this.handle = handle;
    }

    @Override
    public void run() {
        this.owner.target.onFinish(this.handle);
        this.owner.target.complete();
    }
}
