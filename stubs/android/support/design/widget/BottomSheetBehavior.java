// Stand-in for the support design library's BottomSheetBehavior (com.android.support:design, not served
// here): the behavior a BottomSheetDialog puts on its sheet. This sheet is not dragged, so it keeps the callback
// that would be told about state changes without calling it.
package android.support.design.widget;

import android.view.View;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_HIDDEN = 5;

    /** Told when the sheet changes state or moves. */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    private BottomSheetCallback callback;

    public void setBottomSheetCallback(BottomSheetCallback callback) {
        this.callback = callback;
    }
}
