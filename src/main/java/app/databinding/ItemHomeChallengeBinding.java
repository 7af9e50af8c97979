package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrabex.jalrabex.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.common.ui.CoinTextView;

import at.norvatix.views.A3LockableViewPager;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of item_home_challenge: the pager that swipes a challenge row to its buttons, the opponent's
 * avatar, name, status and stake, and the undo and delete buttons. No binding expressions are declared.
 */
public class ItemHomeChallengeBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so these 8 ids fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipePager, 1);
        sViewsWithIds.put(R.id.avatarImage, 2);
        sViewsWithIds.put(R.id.vwChallengeListItem, 3);
        sViewsWithIds.put(R.id.tvUser, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.tvCoinAmount, 6);
        sViewsWithIds.put(R.id.tvUndo, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
    }

    // views
    public final A3LockableViewPager swipePager;
    public final CircleImageView avatarImage;
    public final LinearLayout vwChallengeListItem;
    public final TextView tvUser;
    public final TextView tvStatus;
    public final CoinTextView tvCoinAmount;
    public final TextView tvUndo;
    public final TextView tvDelete;

    /**
     * Starts with all bits set, so the binding is pending until it is first executed.
     */
    public long mDirtyFlags = -1;

    /**
     * 9 slots are the root plus the 8 mapped ids.
     */
    public ItemHomeChallengeBinding(DataBindingComponent bindingComponent, View root) {
        // maps the layout's views to their binding indices
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemHomeChallengeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.swipePager = (A3LockableViewPager) bindings[1];
        this.avatarImage = (CircleImageView) bindings[2];
        this.vwChallengeListItem = (LinearLayout) bindings[3];
        this.tvUser = (TextView) bindings[4];
        this.tvStatus = (TextView) bindings[5];
        this.tvCoinAmount = (CoinTextView) bindings[6];
        this.tvUndo = (TextView) bindings[7];
        this.tvDelete = (TextView) bindings[8];
        // The root is not a field here, so its mapping tag is cleared through root.
        root.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Inflates item_home_challenge with the default binding component. root and attachToRoot behave
     * as in LayoutInflater.inflate.
     */
    public static ItemHomeChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.item_home_challenge, root, attachToRoot,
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
