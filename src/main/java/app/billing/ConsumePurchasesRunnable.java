/*
 * Consumes a list of purchases one by one and hands the collected results to the listener through
 * the given Handler.
 */
package app.billing;

import android.os.Handler;

import com.jalrabex.utils.iap.IabException;
import com.jalrabex.utils.iap.IabHelper;

import java.util.ArrayList;
import java.util.List;

public class ConsumePurchasesRunnable implements Runnable {
	public final IabHelper helper;
	public final List purchases;
	public final IabHelper.OnConsumeFinishedListener listener;
	public final Handler handler;

	public ConsumePurchasesRunnable(IabHelper helper, List purchases, IabHelper.OnConsumeFinishedListener listener, Handler handler) {
		this.helper = helper;
		this.purchases = purchases;
		this.listener = listener;
		this.handler = handler;
	}

	@Override
	public void run() {

		// Collects one result per purchase, in purchase order. Each is either a success message
		// naming the sku or the result carried by the IabException, so a failed consume does not
		// stop the loop.
		List results = new ArrayList();
		for (Purchase purchase : (Iterable<Purchase>)purchases) {
			try {
				helper.consume(purchase);
				results.add(new IabResult(0, "Successful consume of sku " + purchase.sku));
			} catch (IabException ex) {
				results.add(ex.getResult());
			}
		}

		// The helper's async operation is ended on every path, before any callback is posted.
		helper.flagEndAsync();

		// No callback is posted when the helper was disposed meanwhile or no listener was given.
		if (!helper.disposed && listener != null)
			handler.post(new ConsumeFinishedRunnable(this, results));

		boolean disposed = helper.disposed;
	}
}
