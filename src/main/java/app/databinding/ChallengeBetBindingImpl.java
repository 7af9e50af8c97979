/*
 * Binds the views of a bet layout into one object. The public constructor has mapBindings walk the
 * inflated tree into nine slots: slot 0 is the root and slots 1 to 8 are the views whose IDs are
 * listed in viewIds. The private constructor casts each slot and hands it to the superclass. It
 * then tags the root with this binding and marks everything dirty so that a rebind is scheduled.
 * The dirty flag is the only state that invalidateAll, hasPendingBindings and executeBindings
 * share, and each of them reads or writes it under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingComponent;

public class ChallengeBetBindingImpl extends ChallengeViewBinding {

    public static final IncludedLayouts includes = null;
    /**
     * Maps each view ID to its slot in the bindings array; for example R.id.sbBet goes to slot 5,
     * which the private constructor casts to SeekBar.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.vwBet, 1);
        viewIds.put(R.id.ivHelp, 2);
        viewIds.put(R.id.tvFreeChallengeText, 3);
        viewIds.put(R.id.tvBetCoinAmount, 4);
        viewIds.put(R.id.sbBet, 5);
        viewIds.put(R.id.vgSearchOpponent, 6);
        viewIds.put(R.id.vgFreeGame, 7);
        viewIds.put(R.id.bottom_margin, 8);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 1, and
     * executeBindings sets it back to 0.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public ChallengeBetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 9 must be one more than the highest slot in viewIds, because slot 0 holds the
        // root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private ChallengeBetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order, so bindings[8] comes
        // first; the leading 0 says there are no observable fields to watch.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.SeekBar) bindings[5]
                , (com.jalrabex.common.ui.CoinTextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, leaving the tag free for the app.
        this.rootLayout.setTag(null);

        // Stores this binding on the root, so a later lookup of the binding for that view finds
        // this instance instead of building a new one.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the scheduled rebind runs later and reads the flag at that
        // time.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a call to invalidateAll made after
            // this point sets the flag again and is not lost; no view is updated here.
            mDirtyFlags = 0;
        }

    }

}
