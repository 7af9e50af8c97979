/*
 * Creates the list layout's binding by letting mapBindings collect views by id. The private
 * constructor casts the slots into the base fields and a root field, then tags the root and
 * requests a first rebind. Without bound variables, the remaining methods only track the dirty
 * flag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jalrabex.jalrabex.R;

public class FragmentListBindingImpl extends FragmentListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 come from these ids; slot 0 is the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    /**
     * Initialised to -1L, meaning every bit is dirty, so a pending rebind is reported until
     * executeBindings first clears it.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout root;

    public FragmentListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array size of 4 covers slot 0 and the three mapped ids. Adding an id here means
        // raising this size to stay above the new highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar comes from slot 2 and the recycler view from slot 3, matching the id
        // table rather than the argument order.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[1]);
        // initialize components
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        // This uses the View parameter, not the field. Both are set in this constructor, and the
        // keyed tag makes the binding retrievable from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared atomically under the lock, and no view is updated
            // afterward.
            mDirtyFlags = 0;
        }
    }
}
