/*
 * Chooses which RecyclerView child to snap to and how far to scroll so that it lines up with the
 * start, end, top or bottom edge, then reports the snapped position once scrolling stops.
 * attachToRecyclerView must run first: it drops any fling listener, fixes isRtl from the default
 * locale and, when a listener was given, registers the SnapScrollListener. findSnapView picks a
 * view through findStartView or findEndView and records in snapped whether it found one;
 * SnapScrollListener reads and clears that flag. Both OrientationHelpers are created on first use
 * and then reused.
 */
package c.c.a.snap;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import java.util.Locale;

public class GravitySnapCalculator {

    public int gravity;
    public LinearGravitySnapHelper.OnSnapPositionChangeListener listener;
    public boolean snapToEdge;
    public RecyclerView.OnScrollListener scrollListener;
    public boolean isRtl;
    public boolean snapped;
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;

    public GravitySnapCalculator(int gravity, boolean snapToEdge, LinearGravitySnapHelper.OnSnapPositionChangeListener listener) {
        scrollListener = new SnapScrollListener(this);
        // gravity must equal one of the four constants exactly. A value such as Gravity.CENTER
        // throws here, after scrollListener has already been created.
        if (gravity != Gravity.START &&
                gravity != Gravity.END &&
                gravity != Gravity.BOTTOM &&
                gravity != Gravity.TOP) {
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP constants");
        }
        this.snapToEdge = snapToEdge;
        this.gravity = gravity;
        this.listener = listener;
    }

    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        if (recyclerView == null)
            return;
        recyclerView.setOnFlingListener(null);

        if (gravity == Gravity.START || gravity == Gravity.END) {
            // isRtl comes from the default locale, not from the view, and is set only for START or
            // END. Below API 17 it is false, and TOP or BOTTOM keep whatever value the field
            // already had.
            isRtl = Build.VERSION.SDK_INT >= 17 && TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                    == View.LAYOUT_DIRECTION_RTL;
        }

        // Without a listener the scroll listener is not added, so no snap position is ever
        // reported.
        if (listener != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    /**
     * Returns {axis 0, axis 1}. An axis gets a distance only when layoutManager.canScrollHorizontally() or canScrollVertically()
     * respectively is true; otherwise it is 0. On axis 0, START routes to distanceToEnd and every
     * other gravity to distanceToStart. On axis 1, TOP routes to distanceToEnd and every other
     * gravity to distanceToStart.
     */
    @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            if (gravity == Gravity.START) {
                if (horizontalHelper == null)
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                // For START in LTR, distanceToEnd returns getDecoratedStart minus
                // getStartAfterPadding. A child starting at 120 with a padded start of 16 gives
                // 104, the scroll that moves its start onto that edge.
                out[0] = distanceToEnd(targetView, horizontalHelper, false);
            } else {
                if (horizontalHelper == null)
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                // In LTR, distanceToStart returns getDecoratedEnd minus getEndAfterPadding. A
                // child ending at 1000 with a padded end of 1064 gives -64, which moves it 64
                // toward the end edge.
                out[0] = distanceToStart(targetView, horizontalHelper, false);
            }
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            if (gravity == Gravity.TOP) {
                if (verticalHelper == null)
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                out[1] = distanceToEnd(targetView, verticalHelper, false);
            } else {
                if (verticalHelper == null)
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                out[1] = distanceToStart(targetView, verticalHelper, false);
            }
        } else {
            out[1] = 0;
        }

        return out;
    }

    public final int getTargetPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            if (gravity == Gravity.START || gravity == Gravity.TOP) {
                // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
                // Either call returns NO_POSITION when no item is fully visible.
                return ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
            } else if (gravity == Gravity.END || gravity == Gravity.BOTTOM) {
                return ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @Nullable
    @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View snapView = null;
        if (layoutManager instanceof LinearLayoutManager) {
            if (gravity == Gravity.TOP) {
                if (verticalHelper == null)
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                snapView = findStartView(layoutManager, verticalHelper);
            } else if (gravity == Gravity.BOTTOM) {
                if (verticalHelper == null)
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                snapView = findEndView(layoutManager, verticalHelper);
            } else if (gravity == Gravity.START) {
                if (horizontalHelper == null)
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                snapView = findStartView(layoutManager, horizontalHelper);
            } else if (gravity == Gravity.END) {
                if (horizontalHelper == null)
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                snapView = findEndView(layoutManager, horizontalHelper);
            }
        }
        // Set on every call and true only when a view was found, so a position is reported only
        // after a real snap.
        snapped = snapView != null;
        return snapView;
    }

    public final int distanceToStart(View targetView, OrientationHelper helper, boolean fromEnd) {
        // In RTL the two methods swap formulas: each passes true so that the other computes
        // directly, which limits the recursion to one hop.
        if (isRtl && !fromEnd) {
            return distanceToEnd(targetView, helper, true);
        } else {
            return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
        }
    }

    public final int distanceToEnd(View targetView, OrientationHelper helper, boolean fromStart) {
        if (isRtl && !fromStart) {
            return distanceToStart(targetView, helper, true);
        } else {
            return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
    }

    public final View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;

            boolean reverseLayout = manager.getReverseLayout();
            // With reverseLayout the item nearest the start edge is the last visible position, so
            // first and last swap roles.
            int firstChild = reverseLayout ?
                    manager.findLastVisibleItemPosition() : manager.findFirstVisibleItemPosition();
            // Step to the neighbour is 1 for a plain list and getSpanCount() for a grid. For example, getSpanCount() = 3
            // moves from position 6 to 9, or to 3 when the layout is reversed.
            int columnSpan = 1;
            if (layoutManager instanceof GridLayoutManager) {
                columnSpan = ((GridLayoutManager) layoutManager).getSpanCount() - 1 + columnSpan;
            }
            // NO_POSITION means no child is laid out, so there is nothing to snap to.
            if (firstChild == RecyclerView.NO_POSITION) return null;

            View child = layoutManager.findViewByPosition(firstChild);

            // Float division does not throw: a zero getDecoratedMeasurement(child) yields Infinity (taken) or NaN for
            // 0/0 (not taken). Exactly 0.5 is not more than half, so it moves on to the neighbour.
            float visibleAreaPercent = isRtl ?
                    (float) (helper.getTotalSpace() - helper.getDecoratedStart(child)) / (float) helper.getDecoratedMeasurement(child) :
                    (float) helper.getDecoratedEnd(child) / (float) helper.getDecoratedMeasurement(child);

            // The list counts as at its end when the last item (the first, when reversed) is fully
            // visible. With 20 items, a last completely visible position of 19 makes this true.
            boolean isAtEndOfList = (reverseLayout ? manager.findFirstCompletelyVisibleItemPosition() == 0 :
                    manager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1);


            // In LTR, a decorated end of 300 over a measured width of 400 gives 0.75, so that
            // child is returned. An end of 150 gives 0.375 and sends the choice to the neighbour
            // one step or one row further in.
            if (visibleAreaPercent > 0.5f && !isAtEndOfList) {
                return child;
            } else if (snapToEdge && isAtEndOfList) {
                return child;
            } else if (isAtEndOfList) {
                return null;
            } else {
                // The neighbour may not be laid out, in which case findViewByPosition returns null
                // and snapped becomes false.
                return reverseLayout ?
                        layoutManager.findViewByPosition(firstChild - columnSpan) : layoutManager.findViewByPosition(firstChild + columnSpan);
            }

        } else {
            return null;
        }
    }

    public final View findEndView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;

            boolean reverseLayout = manager.getReverseLayout();
            int lastChild = reverseLayout ?
                    manager.findFirstVisibleItemPosition() : manager.findLastVisibleItemPosition();
            int columnSpan = 1;
            if (layoutManager instanceof GridLayoutManager) {
                columnSpan = ((GridLayoutManager) layoutManager).getSpanCount() - 1 + columnSpan;
            }
            if (lastChild == RecyclerView.NO_POSITION) return null;

            View child = layoutManager.findViewByPosition(lastChild);
            // LTR measures the part that lies before the end edge: a total space of 1080, a
            // decorated start of 900 and a measurement of 300 give 180 / 300 = 0.6, so that child
            // is kept.
            float visibleAreaPercent = isRtl ?
                    (float) helper.getDecoratedEnd(child) / (float) helper.getDecoratedMeasurement(child) :
                    (float) (helper.getTotalSpace() - helper.getDecoratedStart(child)) / (float) helper.getDecoratedMeasurement(child);

            // Here the check looks at the opposite side of the list: the first item fully visible,
            // or the last item when reversed.
            boolean isAtEndOfList = (reverseLayout ? manager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 :
                    manager.findFirstCompletelyVisibleItemPosition() == 0);

            if (visibleAreaPercent > 0.5f && !isAtEndOfList) {
                return child;
            } else if (snapToEdge && isAtEndOfList) {
                return child;
            } else if (isAtEndOfList) {
                return null;
            } else {
                // Steps back toward the start. Position 12 with a span of 3 gives 9, or 15 when
                // the layout is reversed.
                return reverseLayout ?
                        layoutManager.findViewByPosition(lastChild + columnSpan) : layoutManager.findViewByPosition(lastChild - columnSpan);
            }

        } else {
            return null;
        }
    }

}
