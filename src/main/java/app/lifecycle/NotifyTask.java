/*
 * Runnable that walks ForegroundTracker's listener queue and calls one lifecycle method on each
 * listener, chosen by its event code.
 */
package app.lifecycle;

public class NotifyTask implements Runnable {
    public final ForegroundTracker owner;
    public final int event;

    public NotifyTask(ForegroundTracker owner, int event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        // event 1 announces the foreground, event 2 the background
        for (LifecycleListener listener : ForegroundTracker.getQueue(owner)) {
            // Any code other than 1 or 2 falls to default, so the loop visits every listener but
            // calls nothing.
            switch (event) {
                case 1:
                    listener.onBecameForeground();
                    break;

                case 2:
                    listener.onBackground();
                    break;

                default:
                    break;
            }
        }
    }
}
