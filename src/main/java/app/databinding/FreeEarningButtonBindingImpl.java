/*
 * Concrete binding for the free earning button. mapBindings fills a three-slot array: the root
 * LinearLayout goes in slot 0, the text view in slot 1 and the icon in slot 2. The private
 * constructor casts these into the parent's fields and rootLayout, registers the binding on the
 * root view, and calls invalidateAll. dirtyFlags, guarded by this object's lock, is the only
 * rebinding state. invalidateAll sets it to 1, executeBindings zeroes it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingComponent;
import me.grantland.widget.AutofitTextView;

public class FreeEarningButtonBindingImpl extends FreeEarningButtonBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding index
    static {
        // The text view is at index 1 and the icon at index 2. Index 0 is left for the root, so
        // mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.tv_free_earning, 1);
        sViewsWithIds.put(R.id.iv_free_earning_icon, 2);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FreeEarningButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FreeEarningButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon comes from slot 2 and the text from slot 1, the reverse of the id table order,
        // because the parent constructor takes the icon first.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (AutofitTextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's plain tag once mapBindings has used it, then attaches this binding
        // under R.id.dataBinding.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This narrows dirtyFlags from all ones to 1, so hasPendingBindings() stays true until executeBindings() runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                // Zeroing is the whole binding step. No view properties are written here, so a
                // rebind changes nothing on screen.
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0. hasPendingBindings tests for nonzero, so any set bit marks work
        // pending.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
