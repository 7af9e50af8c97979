package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.home.ChallengeListTutorialView;

/**
 * Binding of fragment_home: the refreshable challenge list, the tutorial shown in its place, the loading
 * view and the two buttons. No binding expressions are declared.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so these 6 ids fill slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.tutorialView, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
        sViewsWithIds.put(R.id.openChallengeButton, 5);
        sViewsWithIds.put(R.id.inviteFriendsButton, 6);
    }

    // views
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final ChallengeListTutorialView tutorialView;
    public final ProgressBar loadingView;
    public final TextView openChallengeButton;
    public final TextView inviteFriendsButton;

    /**
     * Starts with all bits set, so the binding is pending until it is first executed.
     */
    public long mDirtyFlags = -1;

    /**
     * 7 slots are the root plus the 6 mapped ids.
     */
    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // maps the layout's views to their binding indices
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.tutorialView = (ChallengeListTutorialView) bindings[3];
        this.loadingView = (ProgressBar) bindings[4];
        this.openChallengeButton = (TextView) bindings[5];
        this.inviteFriendsButton = (TextView) bindings[6];
        // The root is not a field here, so its mapping tag is cleared through root.
        root.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Inflates fragment_home with the default binding component. root and attachToRoot behave
     * as in LayoutInflater.inflate.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot,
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
