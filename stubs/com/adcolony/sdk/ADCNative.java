// Stand-in for the AdColony SDK's native bridge (com.adcolony.sdk.ADCNative), which no registry serves.
// The native event tracker is not rebuilt: each event is written to the log.
package com.adcolony.sdk;

import android.util.Log;

import org.json.JSONObject;

public class ADCNative {

    public static void EventTracker__logEvent(JSONObject event) {
        Log.i("ADCNative", "event: " + event);
    }
}
