/*
 * Runnable that opens ParentActivity at the FAQ root from the given activity, with the cleaned
 * config as extras; unlike the section and single-FAQ tasks, it sets no support_mode or publish ID
 * and sends decomp as false.
 */
package app.attachment;

import android.app.Activity;
import android.content.Intent;

import support.logging.extras.LogExtra;
import support.util.Logger2;

import com.helpshift.support.activities.ParentActivity;

import java.util.HashMap;
import java.util.Map;

import lib.core.support.util.ApiUtils;

public final class ShowFaqsTask implements Runnable {

    public ShowFaqsTask(Activity activity, Map config) {
        this.activity = activity;
        this.config = config;
    }

    public void run() {
        HashMap map = new HashMap<>(config);
        Logger2.log("Helpshift_SupportInter", "Show FAQs : ", new LogExtra("Config", map));
        Intent intent = new Intent(activity, ParentActivity.class);
        // Config extras are added before the fixed flags, so those flags win over config keys of
        // the same name.
        intent.putExtras(ConversationCallbacks.toBundle(ConversationCallbacks.cleanConfig(map)));
        intent.putExtra("showInFullScreen", ApiUtils.isFullScreen(activity));
        intent.putExtra("decomp", false);
        intent.putExtra("isRoot", true);
        activity.startActivity(intent);
    }

    public final Map config;
    public final Activity activity;
}
