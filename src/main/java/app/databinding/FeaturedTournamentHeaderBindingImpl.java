/*
 * Concrete binding for the featured tournament header layout. The public constructor calls
 * mapBindings, which walks the inflated tree into a ten-slot array: slot 0 is the root
 * LinearLayout and slots 1 to 9 are the views listed in sViewsWithIds. The private constructor
 * then casts those slots into the parent's fields and rootLayout, tags the root with this binding,
 * and calls invalidateAll. Rebinding state lives only in dirtyFlags, read and written under this
 * object's lock: invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.PagerBullet;
import com.jalrabex.ui.tournament.details.RankingPositionTextView;

import android.databinding.DataBindingComponent;
import de.hdodenhof.circleimageview.CircleImageView;

public class FeaturedTournamentHeaderBindingImpl extends FeaturedTournamentHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding index
    static {
        // Each index here must match a cast in the private constructor. Index 0 is never used in
        // this table because it belongs to the root, which is why the indexes start at 1.
        sViewsWithIds.put(R.id.rv_tournament_header, 1);
        sViewsWithIds.put(R.id.pager_bullet, 2);
        sViewsWithIds.put(R.id.divider_start, 3);
        sViewsWithIds.put(R.id.layout_user_ranking, 4);
        sViewsWithIds.put(R.id.tv_user_position, 5);
        sViewsWithIds.put(R.id.iv_user_profile, 6);
        sViewsWithIds.put(R.id.tv_user_points, 7);
        sViewsWithIds.put(R.id.button_play, 8);
        sViewsWithIds.put(R.id.divider_end, 9);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FeaturedTournamentHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is nine id-bearing views plus the root in slot 0. Adding an id to
        // sViewsWithIds means raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FeaturedTournamentHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The slots are picked by
        // index, not by table order. For example, bindings[8] (button_play) becomes buttonPlay and
        // bindings[1] (rv_tournament_header) becomes rvTournamentHeader.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (View) bindings[9]
            , (View) bindings[3]
            , (CircleImageView) bindings[6]
            , (FrameLayout) bindings[4]
            , (PagerBullet) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[7]
            , (RankingPositionTextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag that marked the root for mapBindings, then stores this binding
        // under R.id.dataBinding so it can be looked up from the root view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Field initializers run right after super(), so dirtyFlags is already all ones here. This
        // call narrows it to 1 and schedules a rebind through requestRebind.
        invalidateAll();
    }

    /**
     * Clears every dirty bit. Afterwards hasPendingBindings() returns false until invalidateAll() runs again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under. Any
        // nonzero value counts as pending, not just bit 0.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever set, because this binding has no variables or observed fields
            // that would need their own bits.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
