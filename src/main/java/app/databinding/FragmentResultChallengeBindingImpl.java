/*
 * Collects the challenge result screen's views into its binding. mapBindings walks the inflated
 * tree into twenty-one slots: the root LinearLayout at 0 and each ID in viewIds at its listed
 * slot. The private constructor casts slots 1 to 20 to the superclass's parameter types. It then
 * clears the root's tag, stores this binding on the root and calls invalidateAll. The dirty flag
 * that invalidateAll, hasPendingBindings and executeBindings share is read and written only under
 * the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingComponent;

public class FragmentResultChallengeBindingImpl extends FragmentResultChallengeBinding {

    public static final IncludedLayouts includes = null;
    /**
     * Twenty IDs map to slots 1 to 20; a new view would need slot 21, and the count passed to
     * mapBindings would have to rise to 22.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.vgUserImage, 1);
        viewIds.put(R.id.tvUserName, 2);
        viewIds.put(R.id.tvUserResult, 3);
        viewIds.put(R.id.vgOpponentImage, 4);
        viewIds.put(R.id.tvOpponentName, 5);
        viewIds.put(R.id.tvUserOpponentResult, 6);
        viewIds.put(R.id.vwResult, 7);
        viewIds.put(R.id.tvCoinsResult, 8);
        viewIds.put(R.id.tvCoinsAmount, 9);
        viewIds.put(R.id.ivResult, 10);
        viewIds.put(R.id.btChallenge, 11);
        viewIds.put(R.id.tvChallengePlayAgain, 12);
        viewIds.put(R.id.ivCashCoin, 13);
        viewIds.put(R.id.vwWaiting, 14);
        viewIds.put(R.id.tvWaitingHeadline, 15);
        viewIds.put(R.id.tvWaitingCoinsAmount, 16);
        viewIds.put(R.id.tvOpponentNotPlayed, 17);
        viewIds.put(R.id.ivWaiting, 18);
        viewIds.put(R.id.vgNext, 19);
        viewIds.put(R.id.btnNext, 20);
    }

    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public FragmentResultChallengeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is one slot for the root plus the twenty IDs above; a slot whose ID is absent from
        // the inflated layout stays null, and the cast below passes that null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewIds));
    }

    private FragmentResultChallengeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order here follows the superclass parameters, so bindings[11] (R.id.btChallenge) comes
        // first, and bindings[0] is kept back for rootLayout below.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.Button) bindings[20]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[12]
                , (com.jalrabex.common.ui.CoinTextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (com.jalrabex.common.ui.CoinTextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.FrameLayout) bindings[19]
                , (com.jalrabex.common.ui.profileimagelayout.ProfileImageLayout) bindings[4]
                , (com.jalrabex.common.ui.profileimagelayout.ProfileImageLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[14]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Lets a later lookup of the binding for root return this object.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so the 1 set by invalidateAll reports pending until
            // executeBindings runs.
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
            // Clearing under the lock means an invalidateAll that arrives later sets the flag
            // again and triggers another rebind; no view is touched here.
            mDirtyFlags = 0;
        }

    }

}
