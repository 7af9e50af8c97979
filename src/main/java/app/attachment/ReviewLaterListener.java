/*
 * Handles the later button: it logs the later event and reports result 2 to the fragment, the same
 * as cancelling the dialog.
 */
package app.attachment;

import android.content.DialogInterface;

public class ReviewLaterListener implements DialogInterface.OnClickListener {

    public final ReviewDialogFragment owner;

    public ReviewLaterListener(ReviewDialogFragment caller) {
        this.owner = caller;
    }

    @Override
    public void onClick(DialogInterface di, int id) {
        Analytics.logEvent("later", null);
        ReviewDialogFragment.notifyResult(this.owner, 2);
    }
}
