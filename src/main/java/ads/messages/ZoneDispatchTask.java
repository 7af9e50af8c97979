/*
 * Tells the originating request task's listener that the given zone's request was not filled.
 */
package ads.messages;

public class ZoneDispatchTask
implements Runnable {
    public final ZoneInfo zone;
    public final ZoneRequestTask task;

    public ZoneDispatchTask(ZoneRequestTask zoneRequestTask, ZoneInfo zoneInfo) {
        this.task = zoneRequestTask;
        this.zone = zoneInfo;
    }

    @Override
    public void run() {
        this.task.listener.onRequestNotFilled(this.zone);
    }
}
