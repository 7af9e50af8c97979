/*
 * Builds a binding for a layout whose root and two ID'd views are all FrameLayouts. mapBindings
 * gathers three slots: the root at 0, R.id.progress_bar_background at 1 and R.id.progress_bar at
 * 2. The private constructor passes slots 2 and 1 to the superclass and keeps the root as
 * mboundView0. It then tags the root with this binding and calls invalidateAll, whose flag
 * hasPendingBindings and executeBindings read under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingComponent;

public class ProgressBarBindingImpl extends FrameLayoutPairBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.progress_bar_background, 1);
        viewIds.put(R.id.progress_bar, 2);
    }

    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout mboundView0;

    public ProgressBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus the two IDs in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ProgressBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the progress_bar view before its background, hence slot 2 ahead of
        // slot 1.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
        );

        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag once mapping is done.
        this.mboundView0.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the binding pass; the flag set above is what it will consume.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

}
