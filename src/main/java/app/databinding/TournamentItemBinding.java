/*
 * Binds the tournament card item layout through a seven-slot array filled from the view tree. Slot
 * 0 holds the root LinearLayout, and slots 1 to 6 hold the background and info images, an overlay
 * frame, and the remaining-time and short-description text views. The private constructor hands
 * those six views to ItemTournamentCardBinding, keeps the root as rootLayout, attaches this
 * binding to the root view and marks it dirty. Nothing is bound to the views, so the dirty flag
 * only tells the library whether a pass is still outstanding.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrabex.jalrabex.R;

public class TournamentItemBinding extends ItemTournamentCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null
            ;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_tournament_background, 1);
        sViewsWithIds.put(R.id.overlay, 2);
        sViewsWithIds.put(R.id.tv_remaining_time_title, 3);
        sViewsWithIds.put(R.id.tv_remaining_time_value, 4);
        sViewsWithIds.put(R.id.iv_tournament_info, 5);
        sViewsWithIds.put(R.id.tv_tournament_short_description, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public TournamentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TournamentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: iv_tournament_info in slot 5 is passed second,
        // right after the background image from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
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
