/*
 * Concrete binding for the splash animation layout. It locates twelve id-tagged views plus the
 * root, hands the views to the parent in its parameter order, and keeps the root as an io.codetail
 * RevealFrameLayout. A single dirty bit, guarded by synchronizing on the instance, records whether
 * a rebind is due. invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.jalrabex.jalrabex.R;

public class ChallengeSplashAnimationViewBindingImpl extends ChallengeSplashAnimationViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a slot index in the bindings array, and the private constructor casts by
     * these numbers. So vg_player_right at slot 2 arrives as vgPlayerRight, and vg_player_left at
     * slot 5 arrives as vgPlayerLeft.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vgRoot, 1);
        sViewsWithIds.put(R.id.vg_player_right, 2);
        sViewsWithIds.put(R.id.ivUser, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.vg_player_left, 5);
        sViewsWithIds.put(R.id.ivOpponent, 6);
        sViewsWithIds.put(R.id.tvOpponentName, 7);
        sViewsWithIds.put(R.id.vg_bet, 8);
        sViewsWithIds.put(R.id.tvBet, 9);
        sViewsWithIds.put(R.id.tvStake, 10);
        sViewsWithIds.put(R.id.vg_vs, 11);
        sViewsWithIds.put(R.id.tvVS, 12);
    }


    public final io.codetail.widget.RevealFrameLayout rootLayout2;

    public long mDirtyFlags = -1L;

    public ChallengeSplashAnimationViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: index 0 for the root view and ids 1 through 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChallengeSplashAnimationViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Slot 0 is cast to RevealFrameLayout, so the layout's root must be that class or the cast
        // throws ClassCastException.
        this.rootLayout2 = (io.codetail.widget.RevealFrameLayout) bindings[0];
        this.rootLayout2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings() reports true until executeBindings() runs.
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
        // Reading and zeroing under the lock means an invalidateAll racing with this call either
        // lands before it and is consumed, or lands after it and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
