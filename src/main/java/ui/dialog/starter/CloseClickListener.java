/*
 * On tap, if the dialog has a listener, casts it to DelayedMainActivityAction and asks it to show
 * a video. The dialog is dismissed whether or not a listener is set.
 */
package ui.dialog.starter;

import android.view.View;

import ui.core.DelayedMainActivityAction;

public class CloseClickListener implements View.OnClickListener {

    public final BoosterDialog dialog;

    public CloseClickListener(BoosterDialog boosterDialog) {
        dialog = boosterDialog;
    }

    @Override
    public void onClick(View v) {
        if (BoosterDialog.getListener(dialog) != null)
            ((DelayedMainActivityAction) BoosterDialog.getListener(dialog)).showVideo();

        dialog.getDialog().dismiss();
    }
}
