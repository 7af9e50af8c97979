/*
 * Hands the result and inventory of a finished query to the query's listener. The inventory is
 * null when the query failed with an IabException.
 */
package app.billing;

public class InventoryCallbackRunnable implements Runnable {

	public final QueryInventoryRunnable task;
	public final IabResult result;
	public final Inventory inventory;

	public InventoryCallbackRunnable(QueryInventoryRunnable task, IabResult result, Inventory inventory) {
		this.task = task;
		this.result = result;
		this.inventory = inventory;
	}

	@Override
	public void run() {
		task.listener.onQueryInventoryFinished(result, inventory);
	}
}
