/*
 * Builds the special-offer binding from an inflated view tree. mapBindings walks the tree once and
 * fills an array indexed by the numbers in sViewsWithIds. The constructor hands those views to the
 * base class and keeps the RelativeLayout root. mDirtyFlags is the only mutable state, and each of
 * the three flag methods reads or writes it under the object's own lock.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingComponent;


public class CustomSpecialOfferBindingImpl extends CustomSpecialOfferBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, and slot 0 is reserved for the root.
        // That is why eight ids need an array of 9, the size passed to mapBindings.
        sViewsWithIds.put(R.id.iv_close_special_offer, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_description, 3);
        sViewsWithIds.put(R.id.iv_special_offer, 4);
        sViewsWithIds.put(R.id.layout_bottom_offers, 5);
        sViewsWithIds.put(R.id.tv_regular_prices, 6);
        sViewsWithIds.put(R.id.tv_show_all_vip_features, 7);
        sViewsWithIds.put(R.id.tv_buy, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public CustomSpecialOfferBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CustomSpecialOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the base constructor's parameters, not by slot number.
        // Slot 1 (iv_close_special_offer) becomes closeButton, slot 8 (tv_buy) becomes buyButton,
        // and slot 5 (layout_bottom_offers) goes to the LinearLayout parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (me.grantland.widget.AutofitTextView) bindings[8]
            , (me.grantland.widget.AutofitTextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (me.grantland.widget.AutofitTextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // mapBindings read the root's tag to find it, so the tag is cleared once mapped. The
        // binding itself is then stored under the keyed R.id.dataBinding tag so it can be looked
        // up from the root view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Takes and resets the flags under the same lock as hasPendingBindings() and invalidateAll(). A flag raised concurrently is
     * therefore either seen here or left for the next pass.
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
     * Replaces the all-ones starting value of mDirtyFlags with a single pending bit, then calls
     * requestRebind(). The constructor ends with this call.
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
