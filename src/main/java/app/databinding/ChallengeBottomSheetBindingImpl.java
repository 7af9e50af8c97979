/*
 * Concrete binding for the challenge bottom sheet. A static table maps each view id in the layout
 * to a slot, the library fills a seven-slot array from the view tree, and the private constructor
 * hands the slots to the parent as typed buttons and containers. executeBindings writes nothing to
 * the views, so the dirty flag only records whether a rebind was requested. invalidateAll sets it
 * and schedules a pass, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrabex.jalrabex.R;

public class ChallengeBottomSheetBindingImpl extends ChallengeBottomSheetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null
            ;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and these ids fill slots 1 to 6. For example, bt_accept
        // goes to slot 2, which the constructor passes as acceptButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vg_accept, 1);
        sViewsWithIds.put(R.id.bt_accept, 2);
        sViewsWithIds.put(R.id.vgDecline, 3);
        sViewsWithIds.put(R.id.btnDecline, 4);
        sViewsWithIds.put(R.id.vgCancel, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll immediately narrows
     * it to 1.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public ChallengeBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChallengeBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
}
