/*
 * Wraps a Google Analytics tracker built from the app's XML config. The constructor checks its
 * context and builds the tracker at once, and the two send methods post events and screen views
 * through that tracker. createTracker also stores the tracker in the field itself, so calling it
 * again replaces the tracker both send methods use.
 */
package app.core2;

import android.content.Context;

import com.jalrabex.jalrabex.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {

    public final Context context;
    public Tracker tracker;

    public AnalyticsTracker(Context context) {
        if (context == null) {
            // A null context ends here in a NullPointerException whose message names mContext.
            Intrinsics.checkNotNullParameter(context, "mContext");
            throw null;
        }
        this.context = context;
        tracker = createTracker();
    }

    public final Tracker createTracker() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        // Dry run is turned off, so hits are really dispatched rather than only built.
        GoogleAnalytics.getInstance(context).setDryRun(false);
        Tracker tracker = analytics.newTracker(R.xml.analytics_config);
        Intrinsics.checkExpressionValueIsNotNull(tracker, "analytics.newTracker(R.xml.analytics_config)");
        this.tracker = tracker;
        // IP anonymization and automatic activity tracking are set on each new tracker before it
        // is returned.
        tracker.setAnonymizeIp(true);
        tracker.enableAutoActivityTracking(true);
        return tracker;
    }

    public final void sendEvent(String category, String action, String label) {
        if (category == null) {
            Intrinsics.checkNotNullParameter(category, "category");
            throw null;
        }
        if (action == null) {
            Intrinsics.checkNotNullParameter(action, "action");
            throw null;
        }
        // Every event carries the value 1. The label is not checked and may be null.
        this.tracker.send(new HitBuilders.EventBuilder()
            .setCategory(category)
            .setAction(action)
            .setLabel(label)
            .setValue(1L)
            .build());
    }

    public final void sendScreenView(String screenName) {
        if (screenName == null) {
            Intrinsics.checkNotNullParameter(screenName, "screenName");
            throw null;
        }
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        // The screen name is cleared after the hit, so later hits sent through this tracker are
        // not tagged with this screen.
        tracker.setScreenName(null);
    }
}
