package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

/**
 * Binding of fragment_friends: the friends list, the view shown instead of an empty list and the invite
 * button. No binding expressions are declared.
 */
public class FragmentFriendsBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so these 3 ids fill slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.friendsList, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.inviteButton, 3);
    }

    // views
    public final RecyclerView friendsList;
    public final LinearLayout emptyView;
    public final TextView inviteButton;

    /**
     * Starts with all bits set, so the binding is pending until it is first executed.
     */
    public long mDirtyFlags = -1;

    /**
     * 4 slots are the root plus the 3 mapped ids.
     */
    public FragmentFriendsBinding(DataBindingComponent bindingComponent, View root) {
        // maps the layout's views to their binding indices
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentFriendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.friendsList = (RecyclerView) bindings[1];
        this.emptyView = (LinearLayout) bindings[2];
        this.inviteButton = (TextView) bindings[3];
        // The root is not a field here, so its mapping tag is cleared through root.
        root.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Inflates fragment_friends with the default binding component. root and attachToRoot behave
     * as in LayoutInflater.inflate.
     */
    public static FragmentFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_friends, root, attachToRoot,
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
