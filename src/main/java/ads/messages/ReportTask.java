/*
 * Runnable that hands its message to the owning ScheduleHandler's target onHandle, then calls
 * complete on that same target.
 */
package ads.messages;

public class ReportTask implements Runnable {

    public final ScheduleHandler owner;
    public final AdMessage handle;

    public ReportTask(ScheduleHandler owner, AdMessage handle) {
        this.owner = owner;
        this.handle = handle;
    }

    @Override
    public void run() {
        this.owner.target.onHandle(this.handle);
        this.owner.target.complete();
    }
}
