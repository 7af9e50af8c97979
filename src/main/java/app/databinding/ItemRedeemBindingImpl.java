/*
 * Creates the redeem card binding from the slot array that mapBindings returns. The constructor
 * feeds the slots to the base class, including the root at slot 0, then tags the root and
 * schedules a rebind. Without bound variables, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import at.norvatix.views.A3FixedAspectRatioLayout;

import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.CoinTextView;

public class ItemRedeemBindingImpl extends ItemRedeemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 come from ids; slot 0 is the aspect-ratio root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivCard, 1);
        sViewsWithIds.put(R.id.vgBackground, 2);
        sViewsWithIds.put(R.id.tvCoins, 3);
        sViewsWithIds.put(R.id.ivPaypal, 4);
    }
    /**
     * Accessed under the lock. Its initial value of -1L marks everything dirty before
     * invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemRedeemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 plus four ids. The size must stay above 4, the highest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRedeemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The payment image comes from slot 4 and the coin text from slot 3, following the base
        // constructor's order rather than the table's.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[4],
                (CoinTextView) bindings[3],
                (FrameLayout) bindings[2],
                (A3FixedAspectRatioLayout) bindings[0]);
        // initialize components
        this.root.setTag(null);
        // Ties the binding to the root View parameter by a keyed tag so it can be recovered from
        // the view.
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
            // Atomic swap to zero. The layout binds no expressions, so this is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
