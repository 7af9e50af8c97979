/*
 * Binds the deal dialog layout to the views declared by DiamondsStarterPackageDialogBinding, and
 * keeps the root FrameLayout as a field of its own. The public constructor finds the views once
 * with mapBindings and sViewsWithIds, and the private constructor hands slots 1 to 9 to the
 * superclass by position. The root is then tagged with this binding and a first rebind is
 * requested. mDirtyFlags, guarded by the object's lock, links invalidateAll, hasPendingBindings
 * and executeBindings.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

public class DiamondsDealDialogBinding extends DiamondsStarterPackageDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 9 to the dialog's view ids; slot 0, the root, has no entry.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTimer, 1);
        sViewsWithIds.put(R.id.tv_packet_bonus_amount, 2);
        sViewsWithIds.put(R.id.tv_instead_of_price, 3);
        sViewsWithIds.put(R.id.tvDealPrice, 4);
        sViewsWithIds.put(R.id.vgShowVideo, 5);
        sViewsWithIds.put(R.id.tvPurchaseDescription, 6);
        sViewsWithIds.put(R.id.vgClose, 7);
        sViewsWithIds.put(R.id.ivClose, 8);
        sViewsWithIds.put(R.id.vgPatch, 9);
    }

    /**
     * Starts with all bits set, so the binding is pending from the moment it exists.
     */
    public long mDirtyFlags = -1;
    public final FrameLayout rootLayout;

    /**
     * Ten slots: nine mapped ids plus slot 0 for the root view.
     */
    public DiamondsDealDialogBinding(DataBindingComponent bindingComponent, View root) {
        // maps the layout's views to their binding indices
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DiamondsDealDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to parameters by position; for example slot 8 (ivClose) is the first
        // view passed, slot 7 becomes vgClose, and slots 9 and 5 fill vgPatch and vgShowVideo.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[1], (FrameLayout) bindings[7],
                (FrameLayout) bindings[9], (FrameLayout) bindings[5]);

        // The superclass takes only the mapped views, so slot 0, the root, is stored here, and it
        // must be set before its tag can be cleared.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the library can find it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Locked so the write is not lost against executeBindings clearing the flags.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, leaving hasPendingBindings false until
        // the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
