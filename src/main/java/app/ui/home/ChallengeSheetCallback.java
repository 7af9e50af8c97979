/*
 * Bottom sheet callback that dismisses its ChallengeBottomSheetDialog once the sheet reaches
 * STATE_HIDDEN; slide offsets are ignored.
 */
package app.ui.home;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

public class ChallengeSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final ChallengeBottomSheetDialog sheet;

    public ChallengeSheetCallback(ChallengeBottomSheetDialog sheet) {

        this.sheet = sheet;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {

        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            sheet.dismiss();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
