/*
 * Maps the solo game result layout into its binding. Ten ids get slots 1 to 10, mapBindings
 * returns an 11-slot array, and the private constructor casts each slot into the parent's argument
 * order, with slot 0 becoming vgRoot. After tagging the root with this binding, construction marks
 * it dirty. invalidateAll, hasPendingBindings and executeBindings all read or write the single
 * dirty-flag field under this object's lock.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.jalrabex.jalrabex.R;

public class SoloGameResultViewBindingImpl extends SoloGameResultViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The parent's order differs from slot order: progress_bar is slot 10 but the fourth argument,
     * and point_count_title at slot 2 fills the pointCountView parameter.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.point_count_title, 2);
        sViewsWithIds.put(R.id.point_count_value, 3);
        sViewsWithIds.put(R.id.vgDiamonds, 4);
        sViewsWithIds.put(R.id.tvActionDiamonds, 5);
        sViewsWithIds.put(R.id.tv_remaining_time, 6);
        sViewsWithIds.put(R.id.vg_point_gained, 7);
        sViewsWithIds.put(R.id.tv_point_gained_label, 8);
        sViewsWithIds.put(R.id.tv_point_gained_value, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
    }


    public long mDirtyFlags = -1L;

    public SoloGameResultViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SoloGameResultViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.jalrabex.ui.game.custom.SoloGameProgressBar) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            );
        // The parent set vgRoot from slot 0, the root, so the root must be a LinearLayout for that
        // cast to succeed.
        this.vgRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after every field is set, so requestRebind() sees the complete binding.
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
    public void executeBindings(){
        long dirtyFlags = 0;
        // The read and the reset happen under one lock, so a concurrent invalidateAll is either
        // consumed here or left pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
