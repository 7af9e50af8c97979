/*
 * Binds to a browser's custom tabs service and, once connected, warms the browser up and hints the
 * stored URLs for prefetch through a new session. The connection object writes the client field
 * back into this helper, so mayLaunchUrls does work only after that callback has run.
 */
package app.core;

import android.app.Activity;
import android.net.Uri;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;

import java.util.Arrays;
import java.util.List;

public class CustomTabsHelper {
    public CustomTabsSession session;
    public CustomTabsClient client;
    public CustomTabsServiceConnection connection;
    public Activity activity;
    public List<String> urls;

    public CustomTabsHelper(Activity activity, String url) {
        List<String> initialUrls = Arrays.asList(url);
        this.connection = new CustomTabsConnection(this);
        this.activity = activity;
        CustomTabsClient.bindCustomTabsService(this.activity, "com.android.chrome", connection);
        this.urls = initialUrls;

        // This call has no effect while client is null; the connection calls it again when the
        // service connects.
        mayLaunchUrls();
    }

    public CustomTabsIntent.Builder getSession() {
        return new CustomTabsIntent.Builder(session);
    }

    public final void mayLaunchUrls() {
        if (client != null && urls != null) {
            client.warmup(0L);
            session = client.newSession(new NavigationCallback(this));

            if (session != null) {
                for (String url : urls) {
                    session.mayLaunchUrl(Uri.parse(url), null, null);
                }
            }
        }
    }
}
