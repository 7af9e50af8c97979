/*
 * Concrete binding for the challenge-list tutorial layout that finds its views by id and tracks
 * whether a rebind is pending. The static table maps fourteen view ids to slots 1 to 14, and
 * mapBindings fills an array from it. The private constructor casts each slot into the position
 * the parent constructor expects. Construction then tags the root with this binding and calls
 * invalidateAll, which sets the dirty flag and asks for a rebind. executeBindings later takes and
 * clears that flag under the same lock that invalidateAll and hasPendingBindings use.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalrabex.jalrabex.R;

public class ChallengeListTutorialViewBindingImpl extends ChallengeListTutorialViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here are indexes into the array from mapBindings, so changing one means
     * changing the matching cast in the private constructor; for example, btnChallenge at slot 12
     * becomes challengeButton.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.challenge_question_header_view, 1);
        sViewsWithIds.put(R.id.vwChallengeListItem, 2);
        sViewsWithIds.put(R.id.ivUser, 3);
        sViewsWithIds.put(R.id.tvUser, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.tvCoinAmount, 6);
        sViewsWithIds.put(R.id.hand_up_challenge, 7);
        sViewsWithIds.put(R.id.explanation_accept_challenge, 8);
        sViewsWithIds.put(R.id.shadow, 9);
        sViewsWithIds.put(R.id.explanation_start_challenge, 10);
        sViewsWithIds.put(R.id.hand_down_challenge, 11);
        sViewsWithIds.put(R.id.btnChallenge, 12);
        sViewsWithIds.put(R.id.btnChallengeFriend, 13);
        sViewsWithIds.put(R.id.bottom_margin, 14);
    }

    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ChallengeListTutorialViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the array size: slot 0 for the root plus the fourteen ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ChallengeListTutorialViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.jalrabex.ui.home.ChallengeListFragmentHeaderView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.view.View) bindings[9]
            , (com.jalrabex.common.ui.CoinTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the dataBinding key, which is separate from the
        // plain tag cleared just above.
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
    public void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
