/*
 * Reports the snapped position once per snap. SETTLING clears the calculator's snapped flag,
 * findSnapView sets it when it finds a view, and IDLE with the flag set sends getTargetPosition to
 * the listener and clears the flag.
 */
package c.c.a.snap;

import android.support.v7.widget.RecyclerView;

public class SnapScrollListener extends RecyclerView.OnScrollListener {

    public final GravitySnapCalculator helper;

    public SnapScrollListener(GravitySnapCalculator helper) {
        this.helper = helper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            helper.snapped = false;
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE && helper.snapped && helper.listener != null) {
            int snapPosition = helper.getTargetPosition(recyclerView);
            // NO_POSITION, for example when no item is fully visible, is not reported, but the
            // flag is still cleared below.
            if (snapPosition != RecyclerView.NO_POSITION) {
                helper.listener.onSnapPositionChange(snapPosition);
            }
            helper.snapped = false;
        }
    }
}
