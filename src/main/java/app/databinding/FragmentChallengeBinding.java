package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.common.ui.profileimagelayout.ProfileImageLayout;
import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.challenge.ChallengeView;

/**
 * Binding of fragment_challenge: the opponent's avatar, name and coins above the challenge view, all in
 * one content container. No binding expressions are declared.
 */
public class FragmentChallengeBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so these 5 ids fill slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 1);
        sViewsWithIds.put(R.id.opponentAvatar, 2);
        sViewsWithIds.put(R.id.opponentName, 3);
        sViewsWithIds.put(R.id.opponentCoins, 4);
        sViewsWithIds.put(R.id.challengeView, 5);
    }

    // views
    public final LinearLayout contentContainer;
    public final ProfileImageLayout opponentAvatar;
    public final TextView opponentName;
    public final TextView opponentCoins;
    public final ChallengeView challengeView;

    /**
     * Starts with all bits set, so the binding is pending until it is first executed.
     */
    public long mDirtyFlags = -1;

    /**
     * 6 slots are the root plus the 5 mapped ids.
     */
    public FragmentChallengeBinding(DataBindingComponent bindingComponent, View root) {
        // maps the layout's views to their binding indices
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentChallengeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentContainer = (LinearLayout) bindings[1];
        this.opponentAvatar = (ProfileImageLayout) bindings[2];
        this.opponentName = (TextView) bindings[3];
        this.opponentCoins = (TextView) bindings[4];
        this.challengeView = (ChallengeView) bindings[5];
        // The root is not a field here, so its mapping tag is cleared through root.
        root.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Inflates fragment_challenge with the default binding component. root and attachToRoot behave
     * as in LayoutInflater.inflate.
     */
    public static FragmentChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_challenge, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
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
            mDirtyFlags = 0;
        }
    }

}
