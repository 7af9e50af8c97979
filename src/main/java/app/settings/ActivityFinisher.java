/*
 * CacheInitializer callback that finishes the FAQ activity on completion and ignores every other
 * callback through NoOpListener.
 */
package app.settings;

import com.jalrabex.ui.settings.FaqActivity;

public class ActivityFinisher extends NoOpListener {
    public final FaqActivity activity;

    public ActivityFinisher(FaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.finish();
    }
}
