/*
 * Fills the coin text binding from an inflated view. mapBindings gathers three slots: the root
 * RelativeLayout at 0, the text at 1 and the icon at 2. The private constructor passes the icon
 * and the text to the superclass, tags the root with this binding and calls invalidateAll so that
 * a rebind is queued. The dirty flag links invalidateAll, hasPendingBindings and executeBindings,
 * and each touches it under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingComponent;

public class CoinTextViewBindingImpl extends CoinTextViewBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // These slot numbers decide the casts below: R.id.tvCashCoin at 1 becomes the TextView and
        // R.id.ivCashCoin at 2 becomes the ImageView.
        viewIds.put(R.id.tvCashCoin, 1);
        viewIds.put(R.id.ivCashCoin, 2);
    }

    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public CoinTextViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus the two IDs above; a slot whose ID is absent from the tree stays
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private CoinTextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the icon before the text, so bindings[2] is passed ahead of
        // bindings[1].
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and true again after each
            // invalidateAll.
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
