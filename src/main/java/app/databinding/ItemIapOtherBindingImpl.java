/*
 * Creates the row binding. mapBindings places views in slots by id, and the private constructor
 * casts them into the base fields, including the root from slot 0. Afterwards it tags the root and
 * requests a first rebind. The dirty-flag methods only record whether that rebind is still
 * pending.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

public class ItemIapOtherBindingImpl extends ItemIapOtherBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 6. The button is slot 6 and its frame slot 5, so both are read from the
     * end of the array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivPurchaseImage, 1);
        sViewsWithIds.put(R.id.tvPurchaseTitle, 2);
        sViewsWithIds.put(R.id.tvPurchaseDescription, 3);
        sViewsWithIds.put(R.id.tvExpirationDate, 4);
        sViewsWithIds.put(R.id.vgBuy, 5);
        sViewsWithIds.put(R.id.btBuy, 6);
    }
    /**
     * Starts at -1L so a pending rebind is reported before invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemIapOtherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 and the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemIapOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three TextViews come from slots 4, 3 and 2, in that order, for expiration,
        // description and title. Reordering the id table would require changing these indexes too.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (FrameLayout) bindings[5]);
        // initialize components
        this.root.setTag(null);
        // This.root is the base field from slot 0, while root here is the constructor's View
        // parameter. The keyed tag attaches this binding to that view.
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
            // The flags are swapped to zero under the lock, and no view update follows.
            mDirtyFlags = 0;
        }
    }
}
