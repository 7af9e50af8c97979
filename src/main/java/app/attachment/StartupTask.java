/*
 * Start-of-activity work that shares static state with SupportLifecycleCallbacks and
 * RetryFailedApisTask. Unless busy is set, it creates the shared HSApiData and store once and
 * counts the start. While configLoaded is false it updates the launch counter and review value and
 * copies the stored "pr" config into PreferenceStore. It may open HSReview, delivers the stored
 * config and requests a fresh one, starts retries when online, and may pass log entries to
 * apiData.b once a day. busy is cleared at the end in every case.
 */
package app.attachment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import lib.core.support.util.ApiUtils;
import app.attachment.preferences.PreferenceStore;
import app.chat.host.model.ChatEntry;
import app.helpers.AppHelpers;
import support.util.Logger2;
import support.util.TimeUtils;

import com.helpshift.support.HSApiData;
import com.helpshift.support.HSReview;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StartupTask implements Runnable {
	
	public final Context context;

	public StartupTask(SupportLifecycleCallbacks Instance, Context val) {
		context = val;
	}
	
	public void run() {
		if (!SupportLifecycleCallbacks.busy) {
			if (SupportLifecycleCallbacks.apiData == null) {
				SupportLifecycleCallbacks.apiData = new HSApiData(context);
				SupportLifecycleCallbacks.dataStore = SupportLifecycleCallbacks.apiData.c_4;
			}
			SupportLifecycleCallbacks.startCount++;
			// RetryFailedApisTask clears configLoaded once stops equal starts, so this block
			// reruns only after that.
			if (!SupportLifecycleCallbacks.configLoaded) {
				int currentTime;
				HSApiData apiData = SupportLifecycleCallbacks.apiData;
				
				Object localObject = apiData.c_4.getLaunchTime();
				Integer val = apiData.c_4.getIntValue("launchReviewCounter", 0);
				
				// A stored launch time of 0 means none is recorded yet: the current Unix time in
				// seconds is used and the counter restarts at 0, becoming 1 below. Otherwise the
				// counter grows by one, e.g. 3 becomes 4.
				if (((Integer) localObject).intValue() == 0) {
					currentTime = (int) (new Date().getTime() / 1000);
					val = 0;
				} else currentTime = ((Integer) localObject).intValue();
					
				val += 1;
				apiData.c_4.setLaunchCount(val);
				
				try {
					localObject = (JSONObject) PreferenceStore.cache.get("pr");
					
					JSONObject config = apiData.c_4.getConfig();
					// Copied only while the cache has no "pr" entry and the stored config is
					// non-empty.
					if (localObject == null && config.length() != 0) {
						PreferenceStore.saveConfig(config);
					}
				} catch (JSONException e) {
					Logger2.log("Helpshift_ApiData", AppHelpers.newBuilder("Error loading config").append(e.toString()).toString());
				}
				
				localObject = (JSONObject) PreferenceStore.cache.get("pr");
				
				// When "t" equals "l", the value stored is the launch counter rather than a time.
				if (localObject != null && ((JSONObject) localObject).optString("t", "").equals("l")) {
					currentTime = apiData.c_4.getIntValue("launchReviewCounter", 0);
				} 
				
				apiData.c_4.setReviewValue(currentTime);

				// PR
				boolean shouldShowReview = false;
				// Needs "reviewed" at 0, "s" true, a non-empty "rurl" and "i" above 0. With "t"
				// equal to "l", the stored launch time is compared with "i". With "t" equal to
				// "s", e.g. launch time 1000 and "i" 86400, it fires once the current time in
				// seconds reaches 87400.
				if (Integer.valueOf(SupportLifecycleCallbacks.apiData.c_4.prefs.getInt("reviewed", 0)).intValue() == 0)	{
					JSONObject jsonConfig = (JSONObject) PreferenceStore.cache.get("pr");
					String rurl = (String) PreferenceStore.cache.get("rurl");
					if ((jsonConfig != null) && (jsonConfig.optBoolean("s", false)) && (!TextUtils.isEmpty(rurl))) {
						shouldShowReview = false;
						int lt = apiData.c_4.getLaunchTime();
						String t = jsonConfig.optString("t", "");
						int i = jsonConfig.optInt("i", 0);
						if (i > 0) {
							if ((t.equals("l")) && (lt >= i)) {
								shouldShowReview = true;
							} else if ((t.equals("s")) && (lt != 0) && (new Date().getTime() / 1000L - lt >= i)) {
								shouldShowReview = true;
							}
						}
					}
				}
				if (shouldShowReview) {
					Intent i = new Intent(context, HSReview.class);
					// NEW_TASK is required because the context is the application context, not an
					// activity.
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
				}
				try {
					HSApiData fetchData = SupportLifecycleCallbacks.apiData;
					final Handler configHandler = new AttachmentCallbackHandler(this);
					Handler fetchHandler = new Handler();
					// Deliver the stored config first, then fetch a fresh one
					JSONObject storedConfig = fetchData.c_4.getConfig();
					if (storedConfig.length() != 0) {
						Message message = configHandler.obtainMessage();
						message.obj = storedConfig;
						configHandler.sendMessage(message);
					}
					ConfigResponseHandler responseHandler = new ConfigResponseHandler(fetchData, configHandler);
					fetchData.d.b(responseHandler, fetchHandler);
				}
				catch(final JSONException e) { Logger2.log("HelpShiftDebug", "Error fetching config", e); }                  
				
				final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				final NetworkInfo activeNet = manager.getActiveNetworkInfo();
				// Both the retry thread and the error check below need an active, connected
				// network.
				final boolean connected = activeNet != null && activeNet.isConnected();
				if (connected) {
					(new Thread(new RetryRunnable(this), "RetryFailedApisThread")).start();
				}
				SupportLifecycleCallbacks.apiData.r();
				SupportLifecycleCallbacks.apiData.m();
				synchronized (this) {
					if (connected && ApiUtils.reportErrors) {
						final long last = Long.valueOf(SupportLifecycleCallbacks.dataStore.prefs.getLong("lastErrorReportedTime", 0L));
						final long now = TimeUtils.parseTime(SupportLifecycleCallbacks.dataStore.getServerTime());
						// 86,400,000 ms is 24 hours of server time since the last report. The new
						// time is saved before the entries are passed to apiData.b, so the next
						// check waits another day.
						if (now - last > 86400000L && Logger2.getErrorCount() > 0) {
							final List<ChatEntry> list;
							if (Logger2.getLogStorage() == null) {
								list = null;
							} else {
								list = Logger2.logStorage.adapter.getEntries();
							}
							if (list != null && (!list.isEmpty())) {
								SupportLifecycleCallbacks.dataStore.setLastErrorTime(now);
								SupportLifecycleCallbacks.apiData.b(list);
							}
						}
					}
				}
			}
			// Set even when the block above was skipped, so later starts skip it until a balanced
			// stop clears it again.
			SupportLifecycleCallbacks.configLoaded = true;
		}
		SupportLifecycleCallbacks.busy = false;
	}
}
