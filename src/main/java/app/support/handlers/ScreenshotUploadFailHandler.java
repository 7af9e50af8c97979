/*
 * Ends a report when the screenshot upload fails. It marks the draft message with the stored id
 * unsent, hides progress, clears is_reporting_issue, and then shows the conversation or toast as
 * on success.
 */
package app.support.handlers;

import android.os.Handler;
import android.os.Message;

import app.attachment.model.DraftMessage;
import app.profile.storage.SettingsStore;
import support.util.Logger2;

public class ScreenshotUploadFailHandler extends Handler {

    public String attachmentId;
    public Host host;

    /**
     * str is the screenshot message id created in CreateConversationSuccessHandler.
     */
    public ScreenshotUploadFailHandler(String str, Host host) {
        this.attachmentId = str;
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        DraftMessage.setSent(attachmentId, false);
        ((ReportIssueController) host).refreshView();
        SettingsStore.Holder.instance.put("is_reporting_issue", false);
        Logger2.log("Helpshift_UploadFail", "Screenshot upload failed.");
        ((ReportIssueController) host).openConversationAfterReport();
    }

    interface Host {
    }
}
