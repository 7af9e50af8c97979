/*
 * Concrete binding for the login splash layout. The library maps the view tree into ten slots,
 * with the root FrameLayout in slot 0 and the ids listed below in slots 1 to 9, and the private
 * constructor reorders those slots into the parent's parameter list. Once the parent has stored
 * the root, this class clears its tag, records itself on the root view and marks itself dirty.
 * executeBindings then only clears the flag, because nothing is bound to the views.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.jalrabex.jalrabex.R;

public class LoginSplashBindingImpl extends LoginSplashBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null
            ;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Example of the reordering: btEmail sits in slot 9 but is the first button argument, so
        // it becomes emailButton.
        sViewsWithIds.put(R.id.ivHeader, 1);
        sViewsWithIds.put(R.id.ivText, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.vgFacebook, 4);
        sViewsWithIds.put(R.id.btFacebook, 5);
        sViewsWithIds.put(R.id.vgGoogle, 6);
        sViewsWithIds.put(R.id.btGoogle, 7);
        sViewsWithIds.put(R.id.vgLoginEmail, 8);
        sViewsWithIds.put(R.id.btEmail, 9);
    }
    public long mDirtyFlags = -1L;

    public LoginSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            );
        // rootLayout can be read here because the super call above already assigned it from slot
        // 0.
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
