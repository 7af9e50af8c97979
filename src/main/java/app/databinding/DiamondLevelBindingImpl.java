/*
 * Resolves the layout's views once, at construction, and hands them to the abstract base.
 * mapBindings uses the static id table to fill an array of views. The private constructor casts
 * the array slots into the base fields, tags the root and marks the binding dirty. Nothing is
 * bound to variables, so the three overrides only set, test and clear the dirty flag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.challenge.ChallengeSplashAnimationView;
import com.jalrabex.ui.game.DiamondLevelScreen;

public class DiamondLevelBindingImpl extends DiamondLevelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The ids fill slots 1 to
     * 7, and slot 0 holds the layout root, which this table does not list.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.vwProgress, 2);
        sViewsWithIds.put(R.id.vwCheckpoint, 3);
        sViewsWithIds.put(R.id.vgCheckpointLayout, 4);
        sViewsWithIds.put(R.id.tvAlertTap, 5);
        sViewsWithIds.put(R.id.diamond_level_screen, 6);
        sViewsWithIds.put(R.id.vg_challenge_splash_animation, 7);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs. It is accessed under this object's lock.
     */
    public long mDirtyFlags = -1L;

    public DiamondLevelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 8 must cover slot 7, the highest index in sViewsWithIds, plus the root
        // in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DiamondLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (DiamondLevelScreen) bindings[6]
            , (TextView) bindings[5]
            , (ChallengeSplashAnimationView) bindings[7]
            , (FrameLayout) bindings[4]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[3]
            , (FrameLayout) bindings[2]
            );
        // initialize components
        this.root.setTag(null);
        // Here root is the constructor's View parameter, while this.root above is the base field
        // cast from slot 0. The keyed tag links the view to this binding so the binding can be
        // found from the view.
        root.setTag(R.id.dataBinding, this);
        // Narrows the flags to 0x1 and schedules a rebind. As a result, a freshly built binding
        // still has one pending pass.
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
            // Copying and zeroing happen in one locked step, so an invalidateAll that arrives
            // afterward stays set for the next pass. The layout has no expressions, so no view
            // changes here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
