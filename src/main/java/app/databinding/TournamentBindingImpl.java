/*
 * Concrete binding for the tournament screen. mapBindings fills a fifteen-slot array: the root
 * FrameLayout goes in slot 0, and slots 1 to 14 hold the views listed in sViewsWithIds. The
 * private constructor casts those slots into the parent's fourteen parameters, which use
 * alphabetical rather than layout order. It then keeps the root as rootLayout, registers the
 * binding on it, and calls invalidateAll. dirtyFlags is the only rebinding state, and each method
 * reads or writes it under this object's lock.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.tournament.FeaturedTournamentHeaderView;
import com.jalrabex.ui.tournament.TournamentRecyclerView;

import android.databinding.DataBindingComponent;

public class TournamentBindingImpl extends TournamentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding index
    static {
        // Index 0 belongs to the root, so these ids run from 1 to 14. Each index must match one
        // cast in the private constructor, and the count passed to mapBindings must cover the
        // highest index.
        sViewsWithIds.put(R.id.swiperefresh, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.featured_tournament_view, 3);
        sViewsWithIds.put(R.id.tv_empty_tournaments, 4);
        sViewsWithIds.put(R.id.rv_coins_tournaments, 5);
        sViewsWithIds.put(R.id.rv_gems_tournaments, 6);
        sViewsWithIds.put(R.id.rv_material_tournaments, 7);
        sViewsWithIds.put(R.id.rv_ended_tournaments, 8);
        sViewsWithIds.put(R.id.vg_validate_account, 9);
        sViewsWithIds.put(R.id.iv_account_not_active, 10);
        sViewsWithIds.put(R.id.tv_activate_account, 11);
        sViewsWithIds.put(R.id.vgRefresh, 12);
        sViewsWithIds.put(R.id.bottom_margin, 13);
        sViewsWithIds.put(R.id.progress, 14);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;

    public TournamentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is fourteen id-bearing views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TournamentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by index to fit the alphabetical parameters. For example, bindings[13]
        // (bottom_margin) comes first, bindings[5] goes to the coins list, bindings[8] to the
        // ended list, bindings[6] to gems and bindings[7] to material.
        super(bindingComponent, root, 0
            , (View) bindings[13]
            , (FeaturedTournamentHeaderView) bindings[3]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[2]
            , (ProgressBar) bindings[14]
            , (TournamentRecyclerView) bindings[5]
            , (TournamentRecyclerView) bindings[8]
            , (TournamentRecyclerView) bindings[6]
            , (TournamentRecyclerView) bindings[7]
            , (SwipeRefreshLayout) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[12]
            , (RelativeLayout) bindings[9]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the plain tag used to find the root during mapping, then stores this binding
        // under R.id.dataBinding.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This narrows dirtyFlags from all ones to 1, so hasPendingBindings() reports pending work until executeBindings() clears
        // it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the entire binding pass. None of the tournament views are changed
        // here.
        synchronized (this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as the writers. A nonzero dirtyFlags, such as the 1 set by
        // invalidateAll, means a rebind is still pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Only this write is guarded. requestRebind() is called after the lock is released.
        synchronized (this) {
            // Only bit 0 is used. Setting it replaces the all-ones initial value, because this
            // method first runs from the constructor.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
