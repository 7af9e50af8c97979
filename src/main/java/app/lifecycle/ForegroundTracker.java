/*
 * Tracks whether any of the app's activities is started and tells the queued listeners when that
 * changes. Each real start and stop is counted. The first start while backgrounded posts a
 * foreground NotifyTask, and a stop that balances the counts posts a background one, both on a
 * pooled thread. A stop during a configuration change is not counted and makes the next start skip
 * counting too, so a rotation does not report background.
 */
package app.lifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public final LinkedBlockingDeque<LifecycleListener> queue = new LinkedBlockingDeque<>();
    public final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Static, so shared by every tracker instance.
     */
    public static boolean changingConfig;
    public static boolean foregrounded;
    public int startedCount;
    public int stoppedCount;

    public static LinkedBlockingDeque<LifecycleListener> getQueue(ForegroundTracker tracker) {
        return tracker.queue;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // ignored
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!changingConfig) {
            if (!foregrounded) {
                executor.execute(new NotifyTask(this, 1));
                foregrounded = true;
            }
            startedCount++;
        }
        changingConfig = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // ignored
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // ignored
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity != null && activity.isChangingConfigurations()) {
            changingConfig = true;
        } else {
            changingConfig = false;
            stoppedCount++;
            // Two starts followed by two plain stops bring both counts to 2, which posts the
            // background event.
            if (startedCount == stoppedCount) {
                executor.execute(new NotifyTask(this, 2));
                foregrounded = false;
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // ignored
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // ignored
    }

}
