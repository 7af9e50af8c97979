/*
 * Delivers the outcome of a consume batch to its listener, passing only the first purchase and the
 * first result. Their positions match because results are added in purchase order.
 */
package app.billing;

import java.util.List;

public class ConsumeFinishedRunnable implements Runnable {

	public final ConsumePurchasesRunnable task;
	public final List results;

	public ConsumeFinishedRunnable(ConsumePurchasesRunnable task, List results) {
		this.task = task;
		this.results = results;
	}

	@Override
	public void run() {
		task.listener.onConsumeFinished((Purchase) task.purchases.get(0), (IabResult) results.get(0));
	}
}
