package c.c.a.snap;

import a.c.g.i.Aa;
import a.c.g.i.Ba;
import a.c.g.i.Ca;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import java.util.Locale;

/**
 * Snap logic shared by LinearGravitySnapHelper and SnapScrollListener. findSnapView writes
 * snapped, and the scroll listener reads and resets it.
 */
public class GravitySnapCalculator {

    public int gravity;
    public LinearGravitySnapHelper.OnSnapPositionChangeListener listener;
    public boolean snapToEdge;
    public RecyclerView.m scrollListener;
    public boolean isRtl;
    public boolean snapped;
    public Ca verticalHelper;
    public Ca horizontalHelper;

    public GravitySnapCalculator(int gravity, boolean snapToEdge, LinearGravitySnapHelper.OnSnapPositionChangeListener listener) {
        scrollListener = new SnapScrollListener(this);
        // Only these four exact values pass. Combinations such as START | TOP are rejected, and so
        // are the absolute Gravity.LEFT and RIGHT, which differ from START and END.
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
        // Clearing the fling listener first means LinearGravitySnapHelper's check for an existing
        // one cannot fail for a non-null view.
        recyclerView.setOnFlingListener(null);

        // isRtl is read from the default locale once per attach, and only for START or END. It
        // stays false before API 17 and is left untouched for TOP or BOTTOM.
        if (gravity == Gravity.START || gravity == Gravity.END) {
            isRtl = Build.VERSION.SDK_INT >= 17 && TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                    == View.LAYOUT_DIRECTION_RTL;
        }

        // Registered only when there is a listener to notify.
        if (listener != null) {
            recyclerView.a(scrollListener);
        }
    }

    /**
     * Returns {axis 0, axis 1}. An axis gets a distance only when layoutManager.a() or b()
     * respectively is true; otherwise it is 0. On axis 0, START routes to distanceToEnd and every
     * other gravity to distanceToStart. On axis 1, TOP routes to distanceToEnd and every other
     * gravity to distanceToStart.
     */
    @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.h_2 layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.a()) {
            if (gravity == Gravity.START) {
                // Created on first use and reused afterwards, so it stays bound to the first
                // layout manager passed in.
                if (horizontalHelper == null)
                    horizontalHelper = new Aa(layoutManager);
                out[0] = distanceToEnd(targetView, horizontalHelper, false);
            } else {
                if (horizontalHelper == null)
                    horizontalHelper = new Aa(layoutManager);
                out[0] = distanceToStart(targetView, horizontalHelper, false);
            }
        } else {
            out[0] = 0;
        }

        if (layoutManager.b()) {
            if (gravity == Gravity.TOP) {
                if (verticalHelper == null)
                    verticalHelper = new Ba(layoutManager);
                out[1] = distanceToEnd(targetView, verticalHelper, false);
            } else {
                if (verticalHelper == null)
                    verticalHelper = new Ba(layoutManager);
                out[1] = distanceToStart(targetView, verticalHelper, false);
            }
        } else {
            out[1] = 0;
        }

        return out;
    }

    /**
     * Handles only LinearLayoutManager and its subclasses such as GridLayoutManager. Any other
     * manager, or a gravity outside the four, yields NO_POSITION.
     */
    public final int getTargetPosition(RecyclerView recyclerView) {
        RecyclerView.h_2 manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            if (gravity == Gravity.START || gravity == Gravity.TOP) {
                return ((LinearLayoutManager) manager).F();
            } else if (gravity == Gravity.END || gravity == Gravity.BOTTOM) {
                return ((LinearLayoutManager) manager).H();
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Every call overwrites snapped. A null result, including the one for a non-linear manager,
     * therefore cancels a pending snap callback.
     */
    @Nullable
    @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
    public View findSnapView(RecyclerView.h_2 layoutManager) {
        View snapView = null;
        if (layoutManager instanceof LinearLayoutManager) {
            if (gravity == Gravity.TOP) {
                if (verticalHelper == null)
                    verticalHelper = new Ba(layoutManager);
                snapView = findStartView(layoutManager, verticalHelper);
            } else if (gravity == Gravity.BOTTOM) {
                if (verticalHelper == null)
                    verticalHelper = new Ba(layoutManager);
                snapView = findEndView(layoutManager, verticalHelper);
            } else if (gravity == Gravity.START) {
                if (horizontalHelper == null)
                    horizontalHelper = new Aa(layoutManager);
                snapView = findStartView(layoutManager, horizontalHelper);
            } else if (gravity == Gravity.END) {
                if (horizontalHelper == null)
                    horizontalHelper = new Aa(layoutManager);
                snapView = findEndView(layoutManager, horizontalHelper);
            }
        }
        snapped = snapView != null;
        return snapView;
    }

    /**
     * With isRtl, the start and end measurements swap. The boolean stops the swap from bouncing
     * back, so recursion is at most one level deep.
     */
    public final int distanceToStart(View targetView, Ca helper, boolean fromEnd) {
        if (isRtl && !fromEnd) {
            return distanceToEnd(targetView, helper, true);
        } else {
            return helper.a(targetView) - helper.b();
        }
    }

    public final int distanceToEnd(View targetView, Ca helper, boolean fromStart) {
        if (isRtl && !fromStart) {
            return distanceToStart(targetView, helper, true);
        } else {
            return helper.d(targetView) - helper.f();
        }
    }

    /**
     * Picks the first visible item when more than half of it shows, otherwise the next one along.
     * At the end of the list it returns that item only with snapToEdge, otherwise null.
     */
    public final View findStartView(RecyclerView.h_2 layoutManager, Ca helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;

            boolean reverseLayout = manager.M();
            int firstChild = reverseLayout ?
                    manager.I() : manager.G();
            // Step to the neighbour is 1 for a plain list and R() for a grid. For example, R() = 3
            // moves from position 6 to 9, or to 3 when the layout is reversed.
            int columnSpan = 1;
            if (layoutManager instanceof GridLayoutManager) {
                columnSpan = ((GridLayoutManager) layoutManager).R() - 1 + columnSpan;
            }
            if (firstChild == RecyclerView.NO_POSITION) return null;

            View child = layoutManager.c(firstChild);

            // Float division does not throw: a zero b(child) yields Infinity (taken) or NaN for
            // 0/0 (not taken). Exactly 0.5 is not more than half, so it moves on to the neighbour.
            float visibleAreaPercent = isRtl ?
                    (float) (helper.g() - helper.d(child)) / (float) helper.b(child) :
                    (float) helper.a(child) / (float) helper.b(child);

            boolean isAtEndOfList = (reverseLayout ? manager.F() == 0 :
                    manager.H() == layoutManager.j() - 1);


            if (visibleAreaPercent > 0.5f && !isAtEndOfList) {
                return child;
            } else if (snapToEdge && isAtEndOfList) {
                return child;
            } else if (isAtEndOfList) {
                return null;
            } else {
                return reverseLayout ?
                        layoutManager.c(firstChild - columnSpan) : layoutManager.c(firstChild + columnSpan);
            }

        } else {
            return null;
        }
    }

    /**
     * Mirror of findStartView, anchored on the last visible item. It steps toward lower positions
     * unless the layout is reversed.
     */
    public final View findEndView(RecyclerView.h_2 layoutManager, Ca helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;

            boolean reverseLayout = manager.M();
            int lastChild = reverseLayout ?
                    manager.G() : manager.I();
            int columnSpan = 1;
            if (layoutManager instanceof GridLayoutManager) {
                columnSpan = ((GridLayoutManager) layoutManager).R() - 1 + columnSpan;
            }
            if (lastChild == RecyclerView.NO_POSITION) return null;

            View child = layoutManager.c(lastChild);
            // The RTL and LTR formulas are the reverse of those in findStartView.
            float visibleAreaPercent = isRtl ?
                    (float) helper.a(child) / (float) helper.b(child) :
                    (float) (helper.g() - helper.d(child)) / (float) helper.b(child);

            boolean isAtEndOfList = (reverseLayout ? manager.H() == layoutManager.j() - 1 :
                    manager.F() == 0);

            if (visibleAreaPercent > 0.5f && !isAtEndOfList) {
                return child;
            } else if (snapToEdge && isAtEndOfList) {
                return child;
            } else if (isAtEndOfList) {
                return null;
            } else {
                return reverseLayout ?
                        layoutManager.c(lastChild + columnSpan) : layoutManager.c(lastChild - columnSpan);
            }

        } else {
            return null;
        }
    }

}
