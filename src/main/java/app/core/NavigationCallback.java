/*
 * Session callback that takes the helper without keeping it and ignores every navigation event.
 */
package app.core;

import android.os.Bundle;

import android.support.customtabs.CustomTabsCallback;

public class NavigationCallback extends CustomTabsCallback {
    public NavigationCallback(CustomTabsHelper customTabsHelper) {
    }

    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }
}
