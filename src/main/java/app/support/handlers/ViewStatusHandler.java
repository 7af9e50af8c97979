/*
 * Handles the status reply of a report-issue request. It clears is_reporting_issue, then, if the
 * reporting fragment still has a view, shows the request-failed message for the status code and
 * closes the fragment. The controller hands a new instance as the second handler in the profile
 * flow's api.a calls.
 */
package app.support.handlers;

import a.c.g.a.CommonHelpers;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.attachment.ConversationFragment;
import app.profile.storage.SettingsStore;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Handles the status response received while reporting an issue.
 */
public class ViewStatusHandler extends Handler {

    public Owner owner;

    public ViewStatusHandler(Owner owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        HashMap data = (HashMap) msg.obj;
        // msg.obj must be a HashMap with an Integer "status", which is unboxed below, so it must
        // not be null.
        Integer status = (Integer) data.get("status");

        // The flag is cleared before the view check, so it resets even when the fragment is gone.
        SettingsStore.Holder.instance.put("is_reporting_issue", false);

        int statusCode = status;
        ReportIssueController controller = (ReportIssueController) owner;
        WeakReference<ReportIssueController.ViewHost> viewRef = controller.viewRef;
        if (viewRef != null && viewRef.get() != null) {
            ConversationFragment fragment = (ConversationFragment) controller.viewRef.get();
            View view = fragment.getView();
            // A detached fragment, or one without a view, is left alone; the message shows only
            // when both checks pass.
            if (view != null && !fragment.isDetached()) {
                // Show the status response.
                CommonHelpers.showRequestFailed(statusCode, view);
                fragment.close();
            }
        }
    }

    interface Owner {
    }
}
