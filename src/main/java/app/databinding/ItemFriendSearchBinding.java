package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills the FriendSearchItemBinding fields from item_friend_search. No binding expressions are
 * declared.
 */
public class ItemFriendSearchBinding extends FriendSearchItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root (vgRoot), so these 4 ids fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.ivStatus, 3);
        sViewsWithIds.put(R.id.ivIcon, 4);
    }

    /**
     * Starts with all bits set, so the binding is pending until it is first executed.
     */
    public long mDirtyFlags = -1;

    /**
     * 5 slots are the root plus the 4 mapped ids.
     */
    public ItemFriendSearchBinding(DataBindingComponent bindingComponent, View root) {
        // maps the layout's views to their binding indices
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFriendSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as vgRoot. The argument order must match the superclass
        // constructor.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[3],
                (CircleImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]);

        // vgRoot is the root here, so this clears the root's mapping tag.
        this.vgRoot.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
