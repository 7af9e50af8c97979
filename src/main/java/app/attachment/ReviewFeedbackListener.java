package app.attachment;

import android.content.DialogInterface;

import app.support.tasks.ShowConversationsTask;

/**
 * The review dialog's feedback button: opens the conversation screen so the user can write to
 * support instead of rating.
 */
public class ReviewFeedbackListener implements DialogInterface.OnClickListener {

    public final ReviewDialogFragment owner;

    public ReviewFeedbackListener(ReviewDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Analytics.logEvent("feedback", null);
        new ShowConversationsTask(owner.getActivity()).run();
        // Result code 1 is feedback, next to 0 for rating and 2 for later.
        ReviewDialogFragment.notifyResult(owner, 1);
    }
}
