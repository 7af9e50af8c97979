/*
 * Binds the challenge list item layout to the view fields declared by FriendItemBinding. The
 * public constructor walks the view tree once with mapBindings, using sViewsWithIds to turn view
 * ids into array slots, and the private constructor then passes those slots to the superclass by
 * position. Once built, the root view carries this binding as a tag and a first rebind is
 * scheduled. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * object's lock, so a flag set by one call is seen and cleared by the others.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.norvatix.views.A3LockableViewPager;

import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.CoinTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChallengeListItemBinding extends FriendItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array; slot 0 is not listed here and is the one
     * read as the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.vwChallengeListItem, 2);
        sViewsWithIds.put(R.id.btnChallenge, 3);
        sViewsWithIds.put(R.id.ivUser, 4);
        sViewsWithIds.put(R.id.tvUser, 5);
        sViewsWithIds.put(R.id.tvCoinAmount, 6);
        sViewsWithIds.put(R.id.tvEuroAmount, 7);
        sViewsWithIds.put(R.id.vwChallengeListButtons, 8);
        sViewsWithIds.put(R.id.tvUndo, 9);
        sViewsWithIds.put(R.id.tvDelete, 10);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1;

    /**
     * The count 11 is the ten listed ids plus slot 0 for the root; if an id is absent from the
     * inflated views, its slot stays null and the matching field is null.
     */
    public ChallengeListItemBinding(DataBindingComponent bindingComponent, View view) {
        // maps the layout's views to their binding indices
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ChallengeListItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Views are passed by position: slot 4 (ivUser) goes in as the CircleImageView, slot 1
        // (viewPager) as the pager and slot 0 as vwChallengeRoot. Reordering sViewsWithIds or this
        // argument list changes which view each field holds, and a view of another type at a slot
        // throws ClassCastException here.
        super(bindingComponent, view, 0, (LinearLayout) bindings[3], (CircleImageView) bindings[4],
                (CoinTextView) bindings[6], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[9],
                (TextView) bindings[5], (A3LockableViewPager) bindings[1], (LinearLayout) bindings[0],
                (LinearLayout) bindings[8], (LinearLayout) bindings[2]);

        // Runs after super has assigned vwChallengeRoot, and clears the root's tag once mapping no
        // longer needs it.
        this.vwChallengeRoot.setTag(null);
        // Lets the data-binding library find this binding again from its root view.
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from being lost against executeBindings reading and clearing
        // the flags on another thread.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Asks the library to run executeBindings later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so an invalidateAll that arrives
        // afterwards leaves a fresh pending flag instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
