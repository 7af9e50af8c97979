/*
 * Activity lifecycle callbacks that post a StartupTask for each started activity and a
 * RetryFailedApisTask for each stopped one onto the SupportImpl handler. Both tasks therefore run
 * one after another, in posting order, on that handler's thread. The static fields hold the state
 * those tasks share: busy, configLoaded, the start and stop counts, and the HSApiData with its
 * store.
 */
package app.attachment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.support.util.executor.SupportImpl;
import app.support.util.executor.SupportProvider;
import app.support.util.executor.TaskRunner;

import com.helpshift.support.HSApiData;

@TargetApi(14)
public final class SupportLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
	
	/**
	 * Holds whether the last stop was a configuration change; a start that sees true skips its
	 * work.
	 */
	public static boolean busy;
	public static boolean configLoaded;
	public static HSApiData apiData;
	public static ConversationStore dataStore;
	/**
	 * startCount and stopCount only grow; RetryFailedApisTask compares them to detect that every
	 * start has a matching stop.
	 */
	public static int startCount;
	public static int stopCount;
	public static SupportLifecycleCallbacks instance;
	
	public static SupportLifecycleCallbacks getInstance() {
		if (instance ==  null) {
			instance = new SupportLifecycleCallbacks();
		}
		return instance;
	}
	
	@Override
    public void onActivityPaused(Activity activity) {
		// no-op
    }
	
	@Override
	public void onActivityStopped(Activity activity) {
		// A null activity counts as a real stop, not a configuration change.
		boolean configChanging = false;
		if (activity != null)
			configChanging = activity.isChangingConfigurations();
		
		RetryFailedApisTask task = new RetryFailedApisTask(this, configChanging);
		TaskRunner runner = SupportProvider.instance;
		((SupportImpl) runner).handler.post(task);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		
	}
	
	@Override
	public void onActivityStarted(Activity activity) {
		
		Context context = activity.getApplicationContext();
		StartupTask task = new StartupTask(this, context);
		TaskRunner runner = SupportProvider.instance;
		((SupportImpl) runner).handler.post(task);
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		
	}

	@Override
	public void onActivityResumed(Activity activity) {
		
	}
	
	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {	
		
	}
}
