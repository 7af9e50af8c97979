/*
 * Creates the toolbar binding from an inflated view tree. mapBindings fills an 11-slot array using
 * sViewsWithIds, and the constructor casts each slot to its widget type and passes them in the
 * base constructor's parameter order. It then registers this binding on the root and marks one
 * rebind pending. hasPendingBindings, invalidateAll and executeBindings share mDirtyFlags under
 * the object's lock.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingComponent;


public class CustomToolbarBindingImpl extends CustomToolbarBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ten ids take slots 1 to 10 and slot 0 is the root, which is why mapBindings is asked for
        // 11 slots.
        sViewsWithIds.put(R.id.layout_custom_toolbar, 1);
        sViewsWithIds.put(R.id.layout_profile, 2);
        sViewsWithIds.put(R.id.toolbar_iv_user, 3);
        sViewsWithIds.put(R.id.toolbar_tv_user, 4);
        sViewsWithIds.put(R.id.layout_coins, 5);
        sViewsWithIds.put(R.id.tv_action_coins, 6);
        sViewsWithIds.put(R.id.iv_action_coins, 7);
        sViewsWithIds.put(R.id.layout_diamonds, 8);
        sViewsWithIds.put(R.id.tv_action_diamonds, 9);
        sViewsWithIds.put(R.id.iv_action_diamonds, 10);
    }

    public CustomToolbarBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CustomToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to the support Toolbar and becomes the toolbar field. Slot 7
        // (iv_action_coins) fills the first ImageView parameter and slot 3 (toolbar_iv_user) fills
        // the CircleImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Because toolbar is the root, this clears the root tag that mapBindings used to find it,
        // before the keyed dataBinding tag is set on the next line.
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Read and reset happen under one lock, so a flag set by invalidateAll() is either seen here or kept for
     * later.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Replaces the all-ones starting value with a single pending bit before calling requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
