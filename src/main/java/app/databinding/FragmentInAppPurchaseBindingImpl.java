/*
 * Builds the binding for the list layout. mapBindings fills a view array by id, and the private
 * constructor casts the slots into the base fields plus its own root field. It then tags the root
 * and requests a first rebind. With no bound variables, the dirty-flag methods only record whether
 * a rebind is pending.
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

public class FragmentInAppPurchaseBindingImpl extends FragmentInAppPurchaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings. Ids fill slots 1 to 3, and slot 0 is the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.iapList, 3);
    }
    public long mDirtyFlags = -1L;
    /**
     * Set from slot 0 in the private constructor. Inside that constructor the bare name root means
     * the View parameter, so the field must be written as this.root.
     */
    public final FrameLayout root;

    public FragmentInAppPurchaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 is slot 0 for the root plus the three mapped ids. It must cover the highest
        // mapped index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentInAppPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (ProgressBar) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        // initialize components
        this.root = (FrameLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it. The keyed dataBinding tag set
        // next is what ties the view to this object.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves mDirtyFlags at 0x1 and asks for a rebind, so hasPendingBindings returns true
        // until executeBindings runs.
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
        // Reads and zeroes the flags under the lock so no concurrent invalidateAll is lost.
        // Nothing else happens, because this layout binds no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
