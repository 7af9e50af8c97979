/*
 * Completes in-app billing setup once the Android billing service binds. It stores the service
 * interface on the shared IabHelper, probes which billing API levels the package supports, and
 * records the outcome in the helper's flags before telling the setup listener. Unless the helper
 * is already disposed, each path through onServiceConnected reports one IabResult to a non-null
 * listener. Disconnection clears the stored service reference.
 */
package app.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.jalrabex.utils.iap.IabHelper;

public class BillingServiceConnection implements ServiceConnection {

	public final IabHelper helper;
	public final IabHelper.OnSetupFinishedListener listener;

	public BillingServiceConnection(IabHelper helper, IabHelper.OnSetupFinishedListener listener) {
		this.helper = helper;
		this.listener = listener;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// A disposed helper has been torn down, so the connection neither stores the service nor
		// calls the listener.
		if (helper.disposed)
			return;
		if (helper.debugLog)
			Log.d(helper.debugTag, "Billing service connected.");
		helper.billingService = IInAppBillingService.Stub.asInterface(service);
		String packageName = "com.jalrabex.jalrabex";
		try {
			if (helper.debugLog)
				Log.d(helper.debugTag, "Checking for in-app billing 3 support.");
			// API level 3 for one-time items is the minimum. A non-zero response ends setup with
			// that response code, and setupDone is left unchanged.
			int response = helper.billingService.isBillingSupported(3, packageName, "inapp");
			if (response != 0) {
				if (listener != null) {
					listener.onSetupFinished(new IabResult(response, "Error checking for billing v3 support."));
				}
				helper.subscriptionsSupported = false;
				helper.subscriptionUpdateSupported = false;
				return;
			}
			helper.logDebug("In-app billing version 3 supported for " + packageName);
	
			// Level 5 for subscriptions marks subscription update support. Passing it also implies
			// plain subscription support, so the level 3 subscription check below runs only when
			// this one fails.
			response = helper.billingService.isBillingSupported(5, packageName, "subs");
			if (response == 0) {
				if (helper.debugLog)
					Log.d(helper.debugTag, "Subscription re-signup AVAILABLE.");
				helper.subscriptionUpdateSupported = true;
			} else {
				if (helper.debugLog)
					Log.d(helper.debugTag, "Subscription re-signup not available.");
				helper.subscriptionUpdateSupported = false;
			}
	
			if (helper.subscriptionUpdateSupported) {
				helper.subscriptionsSupported = true;
			} else {
				response = helper.billingService.isBillingSupported(3, packageName, "subs");
				if (response == 0) {
					if (helper.debugLog)
						Log.d(helper.debugTag, "Subscriptions AVAILABLE.");
					helper.subscriptionsSupported = true;
				} else {
					helper.logDebug("Subscriptions NOT AVAILABLE. Response: " + response);
					helper.subscriptionsSupported = false;
					helper.subscriptionUpdateSupported = false;
				}
			}
			// setupDone is set only when every probe returned without a RemoteException. The
			// success result is sent after the try, so it follows the flag update.
			helper.setupDone = true;
		} catch (RemoteException e) {
			if (listener != null) {
				// -1001 is the code this connection reports for a failed remote call during setup.
				listener.onSetupFinished(new IabResult(-1001, "RemoteException while setting up in-app billing."));
			}
			e.printStackTrace();
			return;
		}
		if (listener != null) {
			listener.onSetupFinished(new IabResult(0, "Setup successful."));
		}
	}
	
	@Override
	public void onServiceDisconnected(ComponentName name) {
		if (helper.debugLog)
			Log.d(helper.debugTag, "Billing service disconnected.");
		// Nulling the reference means the helper sees no bound service until onServiceConnected
		// runs again.
		helper.billingService = null;
	}
}
