package c.c.a.snap;

import a.c.g.i.sa;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * Implementation of the {@link sa} using a
 * {@link RecyclerView.h_2} to determine the current position and target distance
 */
public class LinearGravitySnapHelper extends sa {

    public final GravitySnapCalculator helper;

    public LinearGravitySnapHelper(int gravity, boolean snapToEdge, OnSnapPositionChangeListener listener) {
        helper = new GravitySnapCalculator(gravity, snapToEdge, listener);
    }

    /**
     * helper.attachToRecyclerView clears the view's fling listener before this runs, so the
     * exception below is not raised for a non-null view.
     */
    public void a(@Nullable RecyclerView recyclerView)
            throws IllegalStateException {
        helper.attachToRecyclerView(recyclerView);
        if (a == recyclerView) {
            return;
        }
        // The previous view is detached from both listeners before switching to the new one.
        if (a != null) {
            a.b(c);
            a.setOnFlingListener(null);
        }
        a = recyclerView;
        if (a != null) {
            if (a.getOnFlingListener() != null) {
                throw new IllegalStateException("An instance of OnFlingListener already set.");
            }
            a.a(c);

            // This will trigger our FlingListener.
            a.setOnFlingListener(this);
            b = new Scroller(a.getContext(), new DecelerateInterpolator());
            a();
        }
    }

    @Override
    public int[] a(RecyclerView.h_2 layoutManager, View targetView) {
        return helper.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    @Nullable
    @Override
    public View a(RecyclerView.h_2 layoutManager) {
        return helper.findSnapView(layoutManager);
    }

    /**
     * Receives the position from getTargetPosition. NO_POSITION is never delivered.
     */
    public interface OnSnapPositionChangeListener {
        void onSnapPositionChange(int position);
    }
}
