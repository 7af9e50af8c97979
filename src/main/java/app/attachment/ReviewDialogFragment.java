/*
 * Shows a review prompt with rate, feedback and later buttons, each handled by its own listener
 * class. onCreateDialog reads disableReview and rurl from the activity's intent extras, creates an
 * HSApiData and keeps its store, then builds the styled alert. The listeners reach the URL, the
 * store and the result through the static accessors. When the view is destroyed, the store's
 * review is disabled if disableReview is set, and the host activity is finished.
 */
package app.attachment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import app.config.StringResources;
import app.config.ui.ViewStyler;

import com.helpshift.support.HSApiData;

public final class ReviewDialogFragment extends DialogFragment {

    public HSApiData apiData;
    public boolean disableReview = true;
    public ConversationStore store;
    public String reviewUrl = "";

    public final void openUrl(String str) {
        // Blank or null URLs are ignored. The intent is started only when some activity resolves
        // it, so startActivity never gets an intent that no activity resolves.
        if (!TextUtils.isEmpty(str)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(str.trim()));
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(intent);
            }
        }
    }

    public void onCancel(DialogInterface dialogInterface) {
        // Cancelling, which must come from back because outside taps are disabled, logs the same
        // event and result 2 as the later button.
        Analytics.logEvent("later", null);
        onResult(2);
    }

    public Dialog onCreateDialog(Bundle bundle) {
        Activity activity = getActivity();
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            // Without extras, disableReview keeps its true default and reviewUrl stays empty. With
            // extras, a missing rurl sets reviewUrl to null.
            this.disableReview = extras.getBoolean("disableReview", true);
            this.reviewUrl = extras.getString("rurl");
        }
        this.apiData = new HSApiData(activity);
        this.store = this.apiData.c_4;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(StringResources.hs__review_message);
        AlertDialog dialog = builder.create();
        dialog.setTitle(StringResources.hs__review_title);
        dialog.setCanceledOnTouchOutside(false);
        // -1, -3 and -2 are AlertDialog's positive, neutral and negative button slots.
        dialog.setButton(-1, getResources().getString(StringResources.hs__rate_button), new ReviewRateClickListener(this));
        dialog.setButton(-3, getResources().getString(StringResources.hs__feedback_button), new ReviewFeedbackListener(this));
        dialog.setButton(-2, getResources().getString(StringResources.hs__review_close_button), new ReviewLaterListener(this));
        ViewStyler.applyStyle(dialog.findViewById(android.R.id.content));
        return dialog;
    }

    public void onDestroyView() {
        super.onDestroyView();
        if (this.disableReview) {
            this.apiData.c_4.disableReview();
        }
        // The host activity closes whenever the dialog view is destroyed.
        getActivity().finish();
    }

    public final void onResult(int i) {
    }

    public static String getReviewUrl(ReviewDialogFragment fragment) {
        return fragment.reviewUrl;
    }

    public static ConversationStore getStore(ReviewDialogFragment fragment) {
        return fragment.store;
    }

    public static String setReviewUrl(ReviewDialogFragment fragment, String url) {
        fragment.reviewUrl = url;
        return url;
    }

    public static void openReviewUrl(ReviewDialogFragment fragment, String url) {
        fragment.openUrl(url);
    }

    public static void notifyResult(ReviewDialogFragment fragment, int i) {
        fragment.onResult(i);
    }
}
