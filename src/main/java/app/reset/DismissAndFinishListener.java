/*
 * Dialog button handler that dismisses the dialog and then finishes the reset activity, so that
 * button closes the whole reset screen.
 */
package app.reset;

import android.content.DialogInterface;

import com.jalrabex.ui.reset.ResetPasswordActivity;

public class DismissAndFinishListener implements DialogInterface.OnClickListener {
    public final ResetPasswordActivity activity;

    public DismissAndFinishListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
