/*
 * Worker thread body: it prepares a looper, installs a ForwardingHandler on it as the fragment's
 * worker handler, runs one issue fetch, then loops.
 */
package app.attachment;

import android.os.Looper;

public class LooperThread implements Runnable {

    public final MessageFragment owner;

    public LooperThread(MessageFragment caller) {
        this.owner = caller;
    }

    @Override
    public void run() {
        Looper.prepare();
        MessageFragment.setWorkerHandler(this.owner, new ForwardingHandler(this));

        new IssuesFetchTask(this).run();

        Looper.loop();
    }
}
