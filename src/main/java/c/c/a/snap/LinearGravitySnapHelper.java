package c.c.a.snap;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Implementation of the {@link LinearSnapHelper} using a
 * {@link RecyclerView.LayoutManager} to determine the current position and target distance
 */
public class LinearGravitySnapHelper extends LinearSnapHelper {

    public final GravitySnapCalculator helper;

    public LinearGravitySnapHelper(int gravity, boolean snapToEdge, OnSnapPositionChangeListener listener) {
        helper = new GravitySnapCalculator(gravity, snapToEdge, listener);
    }

    /**
     * helper.attachToRecyclerView clears the view's fling listener before the snap helper attaches
     * itself, so the "OnFlingListener already set" check cannot fail for a non-null view.
     */
    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView)
            throws IllegalStateException {
        helper.attachToRecyclerView(recyclerView);
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return helper.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return helper.findSnapView(layoutManager);
    }

    /**
     * Receives the position from getTargetPosition. NO_POSITION is never delivered.
     */
    public interface OnSnapPositionChangeListener {
        void onSnapPositionChange(int position);
    }
}
