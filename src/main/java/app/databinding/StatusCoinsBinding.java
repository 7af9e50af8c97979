/*
 * Binds the status coins layout to the three view fields of BalanceItemBinding. The public
 * constructor finds the views once with mapBindings and sViewsWithIds, and the private constructor
 * passes slots 0, 2 and 1 on by position. After that the root is tagged with this binding and a
 * first rebind is requested; mDirtyFlags, guarded by the object's lock, carries the pending state
 * between the three overrides.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.CoinTextView;

public class StatusCoinsBinding extends BalanceItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only two ids are mapped, to slots 1 and 2; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvStatus, 1);
        sViewsWithIds.put(R.id.tvCoins, 2);
    }

    /**
     * Starts as -1, every bit dirty, until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    /**
     * Three slots: two mapped ids plus slot 0 for the root.
     */
    public StatusCoinsBinding(DataBindingComponent bindingComponent, View root) {
        // maps the layout's views to their binding indices
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StatusCoinsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes llBalance, slot 2 (tvCoins) becomes tvCoins and slot 1 (tvStatus) becomes
        // tvBalance, so the field name and the view id differ for that last view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (CoinTextView) bindings[2],
                (TextView) bindings[1]);

        // llBalance is the root from slot 0; its tag is cleared after mapping.
        this.llBalance.setTag(null);
        // Stores this binding on the root view for lookup by the library.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with executeBindings clearing the flags.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, meaning a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags in one locked step, so a later invalidateAll marks the
        // binding pending again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
