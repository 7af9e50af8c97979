package ui.dialog;

import android.content.DialogInterface;

/**
 * An {@link android.content.DialogInterface.OnClickListener} which does nothing.
 */
public final class NoOpClickListenerOne implements DialogInterface.OnClickListener {
    /**
     * Left empty so a click changes no state of its own.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
    }
}
