/*
 * Concrete binding for the search friends toolbar. Here the Toolbar is itself the layout root, so
 * it sits in slot 0 of the three-slot array from mapBindings and there is no separate rootLayout
 * field. The edit frame and search view are found through sViewsWithIds at slots 1 and 2. After
 * the casts, the constructor registers the binding on the root and calls invalidateAll. Rebinding
 * is tracked only by dirtyFlags under this object's lock.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingComponent;

public class SearchFriendsToolbarBindingImpl extends SearchFriendsToolbarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding index
    static {
        // Index 0 is taken by the Toolbar root, so the ids start at 1. Both indexes must match the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.search_edit_frame, 1);
        sViewsWithIds.put(com.jalrabex.jalrabex.R.id.search_view, 2);
    }

    public SearchFriendsToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is two id-bearing views plus the Toolbar root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchFriendsToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is cast to Toolbar, so the layout's root must be a Toolbar, or this cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (Toolbar) bindings[0]
            , (SearchView) bindings[2]
            );
        // Clears the plain tag on the root Toolbar. The binding is then stored under
        // R.id.dataBinding.
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Narrows the all-ones initial dirtyFlags to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                // Only clears the flags. The toolbar and search view are not touched.
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending bit. The following requestRebind asks the base class to schedule
            // the binding pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
