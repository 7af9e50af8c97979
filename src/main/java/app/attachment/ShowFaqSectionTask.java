/*
 * Runnable that opens ParentActivity for one FAQ section from the given activity, passing the
 * cleaned config as extras plus fixed flags. A publish ID that fails the validity check is sent as
 * null.
 */
package app.attachment;

import android.app.Activity;
import android.content.Intent;

import com.helpshift.support.activities.ParentActivity;

import app.helpers.AppHelpers;

import java.util.HashMap;
import java.util.Map;

import lib.core.support.util.ApiUtils;
import support.logging.extras.LogExtra;
import support.util.Logger2;

public final class ShowFaqSectionTask implements Runnable {

    public ShowFaqSectionTask(Activity activity, String sectionPublishId, Map config) {
        this.activity = activity;
        this.sectionPublishId = sectionPublishId;
        this.config = config;
    }

    public void run() {
        String sectionPublishId = this.sectionPublishId;
        if (!ConversationCallbacks.isValidPublishId(sectionPublishId)) {
            sectionPublishId = null;
        }
        // Copies config so that cleanConfig gets a separate map rather than the caller's; a null
        // config makes this constructor throw.
        HashMap map = new HashMap<>(config);
        Logger2.log("Helpshift_SupportInter",
                AppHelpers.concatStrings("Show FAQ section : Publish Id : ", sectionPublishId),
                new LogExtra("Config", map));
        Intent intent = new Intent(activity, ParentActivity.class);
        // The section view uses support_mode 2, against 3 for a single FAQ.
        intent.putExtra("support_mode", 2);
        // Config extras go in first, so the explicit extras below override any config entries with
        // the same keys.
        intent.putExtras(ConversationCallbacks.toBundle(ConversationCallbacks.cleanConfig(map)));
        intent.putExtra("sectionPublishId", sectionPublishId);
        intent.putExtra("showInFullScreen", ApiUtils.isFullScreen(activity));
        intent.putExtra("decomp", true);
        intent.putExtra("isRoot", true);
        activity.startActivity(intent);
    }

    public final Map config;
    public final Activity activity;
    public final String sectionPublishId;
}
