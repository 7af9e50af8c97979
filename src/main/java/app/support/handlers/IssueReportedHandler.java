/*
 * Finishes a report when the issue call made after a screenshot upload replies: it hides the
 * progress, clears is_reporting_issue, and opens the conversation or shows the toast.
 */
package app.support.handlers;

import android.os.Handler;
import android.os.Message;

import app.profile.storage.SettingsStore;

public class IssueReportedHandler extends Handler {

    public Host host;

    public IssueReportedHandler(Host host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        ((ReportIssueController) host).refreshView();
        SettingsStore.Holder.instance.put("is_reporting_issue", false);
        ((ReportIssueController) host).openConversationAfterReport();
    }

    interface Host {
    }
}
