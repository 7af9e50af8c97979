/*
 * Repeats a tick on a handler, asking a PollingSchedule for each delay based on the current
 * interval. The tick runnable calls schedulePoll after sending its message, which chains the next
 * tick.
 */
package app.conversations.poller;

import android.os.Handler;

import app.core.api.poll.status.StatusCodes;
import support.util.PollingSchedule;

public final class PollScheduler {
	public Runnable      pollRunnable;
	public int          interval;
	public Handler      handler;
	public PollingSchedule scheduler;

	public PollScheduler(Handler handler, PollingSchedule scheduler) {
		pollRunnable = new PollPostRunnable(this);
		this.handler = handler;
		this.scheduler = scheduler;
		this.interval = StatusCodes.DEFAULT.value;
	}

	public void start() {
		// Calling stop first clears any pending tick, so restarting never leaves two chains
		// running.
		stop();
		schedulePoll();
	}

	public final void schedulePoll() {
		long nextPollTime = scheduler.nextDelay(interval);
		// -100 signals that polling should stop
		if (nextPollTime == -100) {
			stop();
		} else {
			handler.postDelayed(pollRunnable, nextPollTime);
		}
	}

	public void stop() {
		scheduler.policy.reset();
		// A null token removes every pending runnable and message on this handler, not just this
		// scheduler's tick.
		handler.removeCallbacksAndMessages(null);
	}
}
