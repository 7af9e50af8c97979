/*
 * Binds the featured tournament layout to the header view fields declared by
 * TournamentHeaderViewBinding, and keeps the root FrameLayout as a field of its own. The public
 * constructor finds the views once with mapBindings and sViewsWithIds, and the private constructor
 * passes array slots to the superclass by position. After construction the root carries this
 * binding as a tag and a first rebind is scheduled. The three overrides share mDirtyFlags under
 * the object's lock, so setting, testing and clearing the pending state stay consistent across
 * threads.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

public class FeaturedTournamentBinding extends TournamentHeaderViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 11 to the listed view ids; slot 0 is the root and is not listed.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_featured, 1);
        sViewsWithIds.put(R.id.layout_full_height_overlay, 2);
        sViewsWithIds.put(R.id.layout_tournament_info, 3);
        sViewsWithIds.put(R.id.layout_remaining_time, 4);
        sViewsWithIds.put(R.id.tv_remaining_time_title, 5);
        sViewsWithIds.put(R.id.tv_remaining_time_value, 6);
        sViewsWithIds.put(R.id.iv_tournament_header_info, 7);
        sViewsWithIds.put(R.id.tv_price_title, 8);
        sViewsWithIds.put(R.id.tv_price_value, 9);
        sViewsWithIds.put(R.id.iv_user_price, 10);
        sViewsWithIds.put(R.id.tv_description, 11);
    }

    /**
     * Initially -1, so every bit reads as dirty until the first executeBindings.
     */
    public long mDirtyFlags = -1;
    public final FrameLayout rootLayout;

    /**
     * 12 slots: eleven mapped ids plus slot 0; a view id missing from the layout leaves a null
     * slot and a null field.
     */
    public FeaturedTournamentBinding(DataBindingComponent bindingComponent, View root) {
        // maps the layout's views to their binding indices
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FeaturedTournamentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Matching is by position: slot 1 (iv_featured) becomes ivFeatured, slot 2
        // (layout_full_height_overlay) becomes vgOverlay and slot 3 becomes layoutTournamentInfo.
        // Any slot whose view has a different type throws ClassCastException at this call.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[7], (ImageView) bindings[10],
                (FrameLayout) bindings[2], (LinearLayout) bindings[4], (RelativeLayout) bindings[3],
                (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[5],
                (TextView) bindings[6]);

        // The superclass keeps no root field, so slot 0 is stored here, before its tag is cleared
        // on the next line.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for later lookup by the library.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so this write and the read-and-clear in executeBindings cannot interleave.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The library runs executeBindings later rather than here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags together, so only an invalidateAll after this point marks the
        // binding pending again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
