package ui.dialog;

import a.c.g.a.CommonHelpers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * An {@link android.content.DialogInterface.OnClickListener} which passes the
 * {@link android.app.Activity} to {@code CommonHelpers.a} and then dismisses the dialog.
 */
public final class ActivityDismissClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ActivityDismissClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        // CommonHelpers.a runs first, so it gets the activity while the dialog is still showing.
        CommonHelpers.openPlayStorePage((Context) activity);
        dialog.dismiss();
    }
}
