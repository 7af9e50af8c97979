/*
 * Concrete binding for the challenge list header layout. The library walks the view tree into a
 * two-slot array: slot 0 holds the root LinearLayout, and slot 1 holds the view with id
 * iv_challenge_header, which becomes the parent's header image. Construction stores the binding on
 * the root view and marks it dirty. executeBindings only clears that mark, since it writes nothing
 * to the views.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrabex.jalrabex.R;

public class ChallengeListHeaderBindingImpl extends ChallengeListHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null
            ;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_challenge_header, 1);
    }
    /**
     * A nonzero value means a pass is pending; hasPendingBindings reads it under the same lock.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public ChallengeListHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChallengeListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this under R.id.dataBinding lets the library find this binding from the root
        // view later.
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
