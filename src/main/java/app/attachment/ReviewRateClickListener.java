/*
 * Handles the rate button. It resolves a review URL, opens it when it is not blank, then logs the
 * reviewed event and reports result 0.
 */
package app.attachment;

import android.content.DialogInterface;
import android.text.TextUtils;

import org.json.JSONException;

import support.util.Logger2;

public class ReviewRateClickListener implements DialogInterface.OnClickListener {

    public final ReviewDialogFragment owner;

    public ReviewRateClickListener(ReviewDialogFragment caller) {
        this.owner = caller;
    }

    @Override
    public void onClick(DialogInterface di, int id) {
        try {
            if (TextUtils.isEmpty(ReviewDialogFragment.getReviewUrl(this.owner))) {
                // With no URL from the intent, it falls back to rurl from the store config, or to
                // an empty string if the key is absent.
                ReviewDialogFragment.setReviewUrl(this.owner, ReviewDialogFragment.getStore(this.owner).getConfig().optString("rurl", ""));
            }

            // Because of the trim, a URL made only of spaces counts as absent.
            ReviewDialogFragment.setReviewUrl(this.owner, ReviewDialogFragment.getReviewUrl(this.owner).trim());
            if (!TextUtils.isEmpty(ReviewDialogFragment.getReviewUrl(this.owner))) {
                ReviewDialogFragment.openReviewUrl(this.owner, ReviewDialogFragment.getReviewUrl(this.owner));
            }

        } catch (JSONException e) {
            Logger2.logError("Helpshift_ReviewFrag", "Error in review positive button", e);
        }

        // This runs even after a JSONException, so the event and result are always reported.
        Analytics.logEvent("reviewed", null);
        ReviewDialogFragment.notifyResult(this.owner, 0);
    }
}
