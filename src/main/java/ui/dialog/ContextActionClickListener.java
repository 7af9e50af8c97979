/*
 * Click listener that hands its stored context to CommonHelpers.openPlayStorePage whichever button
 * was pressed. It does not dismiss the dialog itself.
 */
package ui.dialog;

import a.c.g.a.CommonHelpers;

import android.content.Context;
import android.content.DialogInterface;

/**
 * An {@link android.content.DialogInterface.OnClickListener} which passes the
 * {@link android.content.Context} to {@code CommonHelpers.a}.
 */
public final class ContextActionClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public ContextActionClickListener(Context context) {
        this.context = context;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        CommonHelpers.openPlayStorePage(context);
    }
}
