/*
 * Relays the custom tabs service lifecycle into the shared helper. On connect it stores the client
 * and asks the helper to prefetch its URLs; on disconnect it clears the client.
 */
package app.core;

import android.content.ComponentName;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsServiceConnection;

public class CustomTabsConnection extends CustomTabsServiceConnection {
    public final CustomTabsHelper serviceHelper;

    public CustomTabsConnection(CustomTabsHelper serviceHelper) {
        this.serviceHelper = serviceHelper;
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        serviceHelper.client = client;

        serviceHelper.mayLaunchUrls();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        serviceHelper.client = null;
    }
}
