package ui.dialog;

import a.c.g.a.M;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * An {@link android.content.DialogInterface.OnClickListener} which passes the
 * {@link android.app.Activity} to {@code M.a} and then dismisses the dialog.
 */
public final class ActivityDismissClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ActivityDismissClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        // M.a runs first, so it gets the activity while the dialog is still showing.
        M.a((Context) activity);
        dialog.dismiss();
    }
}
