package ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * An {@link android.content.DialogInterface.OnCancelListener} which finishes the
 * {@link android.app.Activity} it was created with.
 */
public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    public final Activity activity;

    public FinishOnCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override public void onCancel(DialogInterface dialog) {
        // Cancelling, for example by back press or touching outside, closes the whole activity,
        // not just the dialog.
        activity.finish();
    }
}
