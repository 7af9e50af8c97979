/*
 * Creates the invite layout's binding. mapBindings gathers views by id into an array, and the
 * private constructor passes six of them to the base class. It then tags the root and requests a
 * rebind. The dirty flag is the only state; it is set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalrabex.jalrabex.R;

public class FragmentInviteBindingImpl extends FragmentInviteBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 6. The two buttons sit in slots 4 and 6, which is why the constructor
     * reads those indexes for the first two base arguments.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivClouds, 1);
        sViewsWithIds.put(R.id.ivMan, 2);
        sViewsWithIds.put(R.id.vgFacebook, 3);
        sViewsWithIds.put(R.id.btInviteFacebook, 4);
        sViewsWithIds.put(R.id.vgTextInvite, 5);
        sViewsWithIds.put(R.id.btInviteTextMessage, 6);
    }
    /**
     * All bits are set until invalidateAll narrows the value to 0x1. It is read and written only
     * under this object's lock.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout root;

    public FragmentInviteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 for the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. Swapping two
        // entries of the same type would still compile but would put the wrong view in a field.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[5]);
        // initialize components
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 0x1 and schedules a rebind, so the new binding starts with one pending
        // pass.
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
            // Any nonzero flag means a rebind is pending. After executeBindings clears it, this
            // returns false until the next invalidateAll.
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
