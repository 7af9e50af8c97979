/*
 * Runs an inventory query through the helper and posts its result and inventory to the listener on
 * the given Handler.
 */
package app.billing;

import android.os.Handler;

import com.jalrabex.utils.iap.IabException;
import com.jalrabex.utils.iap.IabHelper;

import java.util.List;

public class QueryInventoryRunnable implements Runnable {
	public final IabHelper helper;
	public final boolean querySkuDetails;
	public final List skuList;
	public final List moreSkus;
	public final IabHelper.QueryInventoryListener listener;
	public final Handler handler;

	public QueryInventoryRunnable(IabHelper helper, boolean querySkuDetails, List skuList, List moreSkus, IabHelper.QueryInventoryListener listener,
			Handler handler) {
		this.helper = helper;
		this.querySkuDetails = querySkuDetails;
		this.skuList = skuList;
		this.moreSkus = moreSkus;
		this.listener = listener;
		this.handler = handler;
	}

	@Override
	public void run() {
		Inventory inv = null;
		// The result starts as success and is replaced only when queryInventory throws. In that
		// case inv stays null.
		IabResult result = new IabResult(0, "Inventory refresh successful.");
		try {
			inv = helper.queryInventory(querySkuDetails, skuList, moreSkus);
		} catch (IabException ex) {
			result = ex.getResult();
		}
		// The helper's async operation is ended on both the success and failure paths, before any
		// callback is posted.
		helper.flagEndAsync();

		// No callback is posted when the helper was disposed during the query or no listener was
		// given.
		if (!helper.disposed && listener != null)
			handler.post(new InventoryCallbackRunnable(this, result, inv));
	}
}
