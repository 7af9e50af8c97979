/*
 * Concrete binding for the show-all ranking row. The library maps the view tree into four slots:
 * the root LinearLayout in slot 0, the text container in slot 1, the text in slot 2 and the
 * progress bar in slot 3. The private constructor passes all four to the parent, then clears the
 * root's tag, stores this binding on the root view and marks it dirty. executeBindings only resets
 * that flag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.jalrabex.jalrabex.R;

public class TournamentShowAllBindingImpl extends TournamentShowAllBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null
            ;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_show_all_text, 1);
        sViewsWithIds.put(R.id.tv_show_all, 2);
        sViewsWithIds.put(R.id.pb_loading, 3);
    }
    public long mDirtyFlags = -1L;

    public TournamentShowAllBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, made up of the root plus the three ids in the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TournamentShowAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // rootLayout was assigned by the super call from slot 0, which is why it can be used here
        // without its own assignment.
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
