// Stand-in for the Unity Ads SDK's ClientProperties (com.unity3d.ads.properties), which no registry serves.
// Only the member the app calls. The SDK hands out the activity it was initialised with; nothing in this
// app initialises Unity Ads, so there is none.
package com.unity3d.ads.properties;

import android.app.Activity;

public final class ClientProperties {

    public static Activity getActivity() {
        return null;
    }
}
