/*
 * Runnable that asks ApiUtils.activityHandler to show the stored activity, passing null as the
 * second argument each time.
 */
package ads.messages;

import ads.core.ApiUtils;
import android.app.Activity;

public final class ShowActivityTask implements Runnable {

    public final Activity activity;

    public ShowActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiUtils.activityHandler.show(this.activity, null);
    }
}
