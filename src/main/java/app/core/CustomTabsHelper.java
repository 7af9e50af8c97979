package app.core;

import a.c.b.g_2;
import a.c.b.i_2;
import a.c.b.k_2;
import a.c.b.l;

import android.app.Activity;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

public class CustomTabsHelper {
    public l session;
    public g_2 client;
    public k_2 connection;
    public Activity activity;
    public List<String> urls;

    public CustomTabsHelper(Activity activity, String url) {
        List<String> initialUrls = Arrays.asList(url);
        this.connection = new CustomTabsConnection(this);
        this.activity = activity;
        g_2.a(this.activity, "com.android.chrome", connection);
        // urls must be set before mayLaunchUrls, which does nothing until both urls and client are
        // set.
        this.urls = initialUrls;

        mayLaunchUrls();
    }

    public i_2.a_2 getSession() {
        return new i_2.a_2(session);
    }

    public final void mayLaunchUrls() {
        // Called from the constructor and again from the connection callback; only a call that
        // finds client set does work.
        if (client != null && urls != null) {
            client.a(0L);
            session = client.a(new NavigationCallback(this));

            if (session != null) {
                for (String url : urls) {
                    session.a(Uri.parse(url), null, null);
                }
            }
        }
    }
}
