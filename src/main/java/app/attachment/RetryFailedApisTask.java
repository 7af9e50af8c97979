/*
 * Posted after an activity stops. It stores whether that stop was a configuration change in the
 * shared busy flag. Only real stops are counted. When stops equal starts, it clears configLoaded
 * and resets retryCount to 0 on every stored retry entry under the key from apiData.g, then saves
 * the list back.
 */
package app.attachment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetryFailedApisTask implements Runnable {
	
	public final boolean configChanging;

	public RetryFailedApisTask(SupportLifecycleCallbacks Instance, boolean val) {
		configChanging = val;
	}
	
	public void run() {
		SupportLifecycleCallbacks.busy = configChanging;
		if (!SupportLifecycleCallbacks.busy) {
			SupportLifecycleCallbacks.stopCount++;
			if (SupportLifecycleCallbacks.startCount == SupportLifecycleCallbacks.stopCount) {
				SupportLifecycleCallbacks.configLoaded = false;
				try {
					final ConversationStore store = SupportLifecycleCallbacks.dataStore;
					final String text = SupportLifecycleCallbacks.apiData.g();
					final JSONArray retryData = store.getRetryData(text);
					final JSONArray json = new JSONArray();
					if (retryData.length() != 0) {
						for (int i = 0; i < retryData.length(); ++i) {
							final JSONObject obj = retryData.getJSONObject(i);
							if (obj != null) {
								obj.put("retryCount", 0);
								json.put(obj);
							}
						}
						store.saveRetryData(json, text);
					}
				} catch(final JSONException ex) {}
			}
		}
	}
}
