package app.conversations.poller;

import android.os.Handler;

/**
 * On each run, sends an empty message to the scheduler's handler, then asks the scheduler to book
 * the next run.
 */
public class PollPostRunnable implements Runnable {
	public final PollScheduler poller;

	public PollPostRunnable(PollScheduler poller) {
		this.poller = poller;
	}

	@Override
	public void run() {
		Handler h = poller.handler;
		h.sendMessage(h.obtainMessage());
		poller.schedulePoll();
	}
}
