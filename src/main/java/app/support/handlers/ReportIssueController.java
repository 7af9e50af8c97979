/*
 * Coordinates a report-issue flow as one shared instance: it builds each response handler with
 * itself as host, holds the reporting view weakly, and performs the final view steps. The handlers
 * call refreshView to hide progress, and openConversationAfterReport to either show the
 * conversation or confirm with a toast. Each view access casts the host to ConversationFragment,
 * so setViewHost must be given one before a response arrives that touches the view.
 */
package app.support.handlers;

import a.c.g.a.CommonHelpers;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.widget.Toast;

import app.config.StringResources;
import app.attachment.ConversationFragment;
import app.attachment.preferences.PreferenceStore;
import app.controller.ChatController;
import support.util.ApiConfig;
import support.util.Logger2;

import com.helpshift.support.HSApiData;

import java.lang.ref.WeakReference;

public class ReportIssueController implements ViewStatusHandler.Owner, CreateConversationSuccessHandler.Host, CreateProfileSuccessHandler.Host, ScreenshotUploadFailHandler.Host, ScreenshotUploadSuccessHandler.Host, IssueReportedHandler.Host {

    public static class InstanceHolder {
        /**
         * The nested holder class is initialized on first access to INSTANCE, so the controller
         * and its HSApiData are created lazily and once.
         */
        public static final ReportIssueController INSTANCE = new ReportIssueController();
    }

    /**
     * Weak reference to the view that started the report.
     */
    public WeakReference<ViewHost> viewRef;
    /**
     * Built with ApiConfig.context when the controller is constructed, and shared by every handler
     * made here.
     */
    public HSApiData api = new HSApiData(ApiConfig.context);

    /**
     * The third argument becomes the conversation handler's screenshot path; a non-empty value
     * makes it upload a screenshot after the conversation is created.
     */
    public CreateConversationSuccessHandler createConversation(String email, String phone, String screenshotPath) {
        return new CreateConversationSuccessHandler(api, email, phone, screenshotPath, this);
    }

    /**
     * Creates the handler for the status response.
     */
    public ViewStatusHandler newStatusHandler() {
        return new ViewStatusHandler(this);
    }

    public IssueReportedHandler newIssueHandler() {
        return new IssueReportedHandler(this);
    }

    /**
     * Opens the conversation when the view asks for it and "dia" is off,
     * otherwise shows a toast that the conversation was started.
     */
    public void openConversationAfterReport() {
        // Nothing happens when no view was set or it has been collected, and a fragment that is
        // not resumed is also skipped.
        if (viewRef == null || viewRef.get() == null) return;
        ConversationFragment fragment = (ConversationFragment) viewRef.get();
        if (fragment.isResumed()) {
            // "dia" must be present in the cache as a Boolean, since it is unboxed here.
            boolean dia = (Boolean) PreferenceStore.cache.get("dia");
            // Example: showConvOnReportIssue true and dia false open the conversation.
            // showConvOnReportIssue false, or dia true, shows the toast and goes back.
            if (fragment.getArguments().getBoolean("showConvOnReportIssue", false) && dia == false) {
                // Drop the current fragment before opening the conversation.
                ChatController controller = fragment.controller;
                FragmentManager fragmentManager = controller.fragmentManager;
                ConversationFragment current = CommonHelpers.findConversationFragment(fragmentManager);
                if (current != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(current);
                    transaction.commit();
                    // Runs the removal now, so the old conversation fragment is gone before
                    // showConversation adds the new one.
                    fragmentManager.executePendingTransactions();
                }
                controller.showConversation();
            } else {
                // Otherwise, just show the toast.
                Toast toast = Logger2.makeToast(fragment.getContext(), StringResources.hs__conversation_started_message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
                fragment.controller.goBack();
            }
        }
    }

    public ScreenshotUploadSuccessHandler newScreenshotSuccessHandler(String conversationId, String screenshotPath) {
        return new ScreenshotUploadSuccessHandler(api, conversationId, screenshotPath, this);
    }

    public ScreenshotUploadFailHandler newScreenshotFailHandler(String attachmentId) {
        return new ScreenshotUploadFailHandler(attachmentId, this);
    }

    public void refreshView() {
        // Same guard as above: with no live view, the progress is left as it is.
        if (viewRef == null || viewRef.get() == null) return;
        ((ConversationFragment) viewRef.get()).hideProgress();
    }

    public void setViewHost(ViewHost host) {
        // Replaces any previous view; only a weak reference is kept, so the controller does not
        // keep the fragment alive.
        viewRef = new WeakReference<>(host);
    }

    public interface ViewHost {
    }
}
