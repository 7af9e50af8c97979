/*
 * Runnable that hands its message to the owning ScheduleRefresh's target onRefresh, then calls
 * complete on that same target.
 */
package ads.messages;

public class DispatchRefresh implements Runnable {

    public final ScheduleRefresh owner;
    public final AdMessage handle;

    public DispatchRefresh(ScheduleRefresh owner, AdMessage handle) {
        this.owner = owner;
        this.handle = handle;
    }

    @Override
    public void run() {
        this.owner.target.onRefresh(this.handle);
        this.owner.target.complete();
    }
}
