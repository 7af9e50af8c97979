/*
 * Binds the invite friends layout to InviteFriendsBaseBinding. The public constructor finds the
 * views once with mapBindings and sViewsWithIds, and the private constructor passes array slots to
 * the superclass by position. The root is then tagged with this binding and a first rebind is
 * scheduled. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * object's lock.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteFriendsBinding extends InviteFriendsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives view ids slots 1 to 7; slot 0 is the root and has no entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivWinning, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.ivUser, 3);
        sViewsWithIds.put(R.id.tvFriendsTitle, 4);
        sViewsWithIds.put(R.id.vgCoins, 5);
        sViewsWithIds.put(R.id.tvCoins, 6);
        sViewsWithIds.put(R.id.btInvite, 7);
    }

    /**
     * Starts fully set, so the binding is pending from construction on.
     */
    public long mDirtyFlags = -1;

    /**
     * Eight slots: seven mapped ids plus slot 0 for the root view.
     */
    public InviteFriendsBinding(DataBindingComponent bindingComponent, View root) {
        // maps the layout's views to their binding indices
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private InviteFriendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched by position: slot 3 (ivUser) goes in as the CircleImageView, slot 5 as
        // vgCoins and slot 0 as rootLayout; a view of another type at a slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (Button) bindings[7], (ImageView) bindings[2],
                (CircleImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[6],
                (TextView) bindings[4], (LinearLayout) bindings[5], (RelativeLayout) bindings[0]);

        // rootLayout was set from slot 0 by the superclass constructor; its tag is cleared now
        // that mapping is done.
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the library can find it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so the write is not lost against a concurrent executeBindings.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags as one step, so hasPendingBindings returns false until the
        // next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
