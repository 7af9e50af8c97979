/*
 * Creates the header binding from mapBindings' view array, passing the icon and title to the base
 * class and keeping the root LinearLayout itself. It then tags the root and schedules a rebind.
 * Because nothing is bound to variables, only the dirty flag changes across the three overrides.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

public class ItemIapHeaderBindingImpl extends ItemIapHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title takes slot 1 and the info icon slot 2, while slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.iv_helpshift_info, 2);
    }
    public long mDirtyFlags = -1L;
    /**
     * Cast from slot 0. Inside the private constructor the bare root is the View parameter, so
     * this field is written as this.root.
     */
    public final LinearLayout root;

    public ItemIapHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two ids. The size must exceed 2, the highest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemIapHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon comes from slot 2 and the title from slot 1, matching the base constructor's
        // parameter order rather than the table order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // initialize components
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 0x1 and asks for a rebind. hasPendingBindings then stays true until
        // executeBindings clears it.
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
            // Clearing inside the lock pairs with invalidateAll's locked write, so the flag is
            // never half-updated.
            mDirtyFlags = 0;
        }
    }
}
