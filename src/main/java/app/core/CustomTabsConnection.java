package app.core;

import a.c.b.g_2;
import a.c.b.k_2;

import android.content.ComponentName;

public class CustomTabsConnection extends k_2 {
    public final CustomTabsHelper serviceHelper;

    public CustomTabsConnection(CustomTabsHelper serviceHelper) {
        this.serviceHelper = serviceHelper;
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, g_2 client) {
        // The client must be stored before mayLaunchUrls, which does nothing while client is null.
        serviceHelper.client = client;

        serviceHelper.mayLaunchUrls();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        serviceHelper.client = null;
    }
}
