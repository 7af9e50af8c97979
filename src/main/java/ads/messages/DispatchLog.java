/*
 * Runnable that hands its message to the owning ScheduleLog's target onLog, then calls complete on
 * that target.
 */
package ads.messages;

public class DispatchLog implements Runnable {

    public final ScheduleLog owner;
    public final AdMessage handle;

    public DispatchLog(ScheduleLog owner, AdMessage handle) {
        this.owner = owner;
        this.handle = handle;
    }

    @Override
    public void run() {
        this.owner.target.onLog(this.handle);
        this.owner.target.complete();
    }
}
