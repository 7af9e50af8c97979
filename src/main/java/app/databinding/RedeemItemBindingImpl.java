/*
 * Builds a binding for a redeem item layout. mapBindings walks the inflated tree into eleven
 * slots: the root LinearLayout at 0 and ten IDs at 1 to 10. The private constructor casts slots 1
 * to 10 to the superclass's parameter types. It then clears the root's tag, stores this binding on
 * the root and calls invalidateAll. The dirty flag is the only state that invalidateAll,
 * hasPendingBindings and executeBindings share, and each accesses it under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingComponent;

public class RedeemItemBindingImpl extends FragmentRedeemDetailBinding {

    public static final IncludedLayouts includes = null;
    /**
     * Slot numbers set the casts below: R.id.btRedeem at 9 becomes the Button, R.id.progress at 10
     * the ProgressBar, and R.id.vgRedeemItem at 1 the A3FixedAspectRatioLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.vgRedeemItem, 1);
        viewIds.put(R.id.ivCard, 2);
        viewIds.put(R.id.vgBackground, 3);
        viewIds.put(R.id.tv_coins, 4);
        viewIds.put(R.id.ivPaypal, 5);
        viewIds.put(R.id.tvTitle, 6);
        viewIds.put(R.id.tvDescription, 7);
        viewIds.put(R.id.vgRedeem, 8);
        viewIds.put(R.id.btRedeem, 9);
        viewIds.put(R.id.progress, 10);
    }

    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public RedeemItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is one more than the highest slot above; a slot whose ID is missing from the tree
        // stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private RedeemItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order, so slot 9 is passed first and
        // slot 1 last.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ProgressBar) bindings[10]
                , (com.jalrabex.common.ui.CoinTextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[8]
                , (at.norvatix.views.A3FixedAspectRatioLayout) bindings[1]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Lets a later lookup of the binding for root return this object.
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
            // Taking and clearing the flags in one locked step keeps an invalidateAll from another
            // thread from being lost between the read and the reset.
            mDirtyFlags = 0;
        }

    }

}
