package app.core;

import android.os.Bundle;

import a.c.b.a_2;

/**
 * Handed to each new session; navigation events get no handling here.
 */
public class NavigationCallback extends a_2 {
    public NavigationCallback(CustomTabsHelper customTabsHelper) {
    }

    @Override
    public void a(int navigationEvent, Bundle extras) {
    }
}
