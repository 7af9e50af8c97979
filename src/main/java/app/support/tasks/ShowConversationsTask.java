/*
 * A Runnable that logs the request and starts ParentActivity from the given activity, with extras
 * that choose the conversation screen and how it is shown.
 */
package app.support.tasks;

import android.app.Activity;
import android.content.Intent;

import com.helpshift.support.activities.ParentActivity;

import lib.core.support.util.ApiUtils;
import support.util.Logger2;

/**
 * Opens ParentActivity on the conversation screen (support_mode 1).
 */
public final class ShowConversationsTask implements Runnable {

    public final Activity activity;

    public ShowConversationsTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger2.log("Helpshift_SupportInter", "Show conversation");
        Intent intent = new Intent(activity, ParentActivity.class);
        intent.putExtra("support_mode", 1);
        // The full-screen flag is taken from the host activity through ApiUtils.isFullScreen.
        intent.putExtra("showInFullScreen", ApiUtils.isFullScreen(activity));
        intent.putExtra("decomp", false);
        intent.putExtra("isRoot", true);
        // Starting from an activity context needs no new-task flag.
        activity.startActivity(intent);
    }
}
