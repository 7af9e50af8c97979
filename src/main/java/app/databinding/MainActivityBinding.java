/*
 * Binds the main activity layout, which includes one nested layout, so it coordinates two
 * bindings. The static tables tell the library where to put each view: the root goes in slot 0,
 * reveal frames in slots 1, 2 and 10, the included layout's binding in slot 3, and the toolbar,
 * container and navigation views in slots 4 to 9. The constructor hands these to
 * ActivityMainBinding, keeps the nested binding, links it back to this one, and marks both dirty.
 * After that, invalidateAll, hasPendingBindings and executeBindings each also act on the nested
 * binding.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.jalrabex.jalrabex.R;

public class MainActivityBinding extends ActivityMainBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven entries, one per slot, and only index 2 is filled. This means the view
        // in slot 2 contains one included item_friend_invite_notification layout, whose binding
        // the library places in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        String[] include0 = {"item_friend_invite_notification"};
        int[] include1 = {R.layout.item_friend_invite_notification};
        int[] include2 = {3};
        sIncludes.layouts[2] = include0;
        sIncludes.indexes[2] = include2;
        sIncludes.layoutIds[2] = include1;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 4);
        sViewsWithIds.put(R.id.layout_toolbar, 5);
        sViewsWithIds.put(R.id.main_toolbar, 6);
        sViewsWithIds.put(R.id.main_search_friends_toolbar, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.bottom_navigation_bar, 9);
        sViewsWithIds.put(R.id.layout_popup, 10);
    }
    public long mDirtyFlags = -1L;
    public final InviteFriendsBaseBinding includedBinding;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalrabex.common.ui.navigation.BottomNavigationBar) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (io.codetail.widget.RevealFrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (com.jalrabex.ui.common.SearchFriendsToolbar) bindings[7]
            , (com.jalrabex.ui.common.CustomToolbar) bindings[6]
            , (io.codetail.widget.RevealFrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (io.codetail.widget.RevealFrameLayout) bindings[2]
            );
        this.container.setTag(null);
        this.includedBinding = (InviteFriendsBaseBinding) bindings[3];
        // the included layout's binding reports back to this one
        ViewDataBinding included = this.includedBinding;
        // Setting mContainingBinding makes the nested binding forward its rebind requests to this
        // binding instead of scheduling its own.
        if (included != null) {
            included.mContainingBinding = this;
        }
        this.revealFrameRight.setTag(null);
        this.revealFrameCenter.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating this binding also invalidates the nested one, so a full refresh covers both
        // layouts.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout counts as pending for this binding, even when
        // this binding's own flag is clear.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pass here, so one execute pass of this binding also brings
        // the nested layout up to date.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
}
