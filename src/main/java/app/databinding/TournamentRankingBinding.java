/*
 * Binds the tournament ranking layout to the view fields of TournamentDetailsViewBinding, and
 * keeps the root RelativeLayout as a field of its own. The public constructor finds the views once
 * with mapBindings and sViewsWithIds, turning eighteen view ids into array slots 1 to 18 next to
 * the root in slot 0. The private constructor passes those slots to the superclass strictly by
 * position, then tags the root with this binding and requests a first rebind. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock, so pending
 * state set on one thread is seen and cleared on another.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.tournament.details.RankingPositionTextView;
import com.jalrabex.ui.tournament.details.TournamentHeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TournamentRankingBinding extends TournamentDetailsViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eighteen ids map to slots 1 to 18; slot 0, the root, is not listed.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tournament_header, 1);
        sViewsWithIds.put(R.id.layout_user_ranking, 2);
        sViewsWithIds.put(R.id.tv_user_ranking_description_points, 3);
        sViewsWithIds.put(R.id.tv_user_ranking_description, 4);
        sViewsWithIds.put(R.id.vg_same_rank, 5);
        sViewsWithIds.put(R.id.tv_same_rank, 6);
        sViewsWithIds.put(R.id.layout_tournament_info, 7);
        sViewsWithIds.put(R.id.iv_contest_details_user_ranking, 8);
        sViewsWithIds.put(R.id.tv_user_position, 9);
        sViewsWithIds.put(R.id.layout_result, 10);
        sViewsWithIds.put(R.id.tv_user_points, 11);
        sViewsWithIds.put(R.id.iv_user_profile, 12);
        sViewsWithIds.put(R.id.tv_prize_label, 13);
        sViewsWithIds.put(R.id.tv_price_value, 14);
        sViewsWithIds.put(R.id.iv_price_value, 15);
        sViewsWithIds.put(R.id.layout_button, 16);
        sViewsWithIds.put(R.id.button_play, 17);
        sViewsWithIds.put(R.id.rv_tournaments_rankings, 18);
    }

    /**
     * Starts as -1, all bits dirty, so the binding is pending from construction.
     */
    public long mDirtyFlags = -1;
    public final RelativeLayout rootLayout;

    /**
     * 19 slots: the eighteen listed ids plus slot 0 for the root; a view id the layout lacks
     * leaves a null slot and a null field.
     */
    public TournamentRankingBinding(DataBindingComponent bindingComponent, View root) {
        // maps the layout's views to their binding indices
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private TournamentRankingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Matching is by position: slot 1 (tournament_header) becomes tournamentHeader, slot 12
        // (iv_user_profile) becomes ivAvatar, slot 9 (tv_user_position) becomes tvRankingPosition
        // and slot 18 becomes rvRankings. Each slot is cast to the parameter's type, so a view of
        // another type, such as a non-text view at slot 17, throws ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[17], (ImageView) bindings[8], (ImageView) bindings[15],
                (CircleImageView) bindings[12], (FrameLayout) bindings[16], (LinearLayout) bindings[10],
                (RelativeLayout) bindings[7], (RelativeLayout) bindings[2], (RecyclerView) bindings[18],
                (TournamentHeaderView) bindings[1], (TextView) bindings[14], (TextView) bindings[13],
                (TextView) bindings[6], (TextView) bindings[11], (RankingPositionTextView) bindings[9],
                (TextView) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[5]);

        // The superclass keeps no root field, so slot 0 is stored here; it must be assigned before
        // its tag is cleared on the next line.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the library can find it again from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so this write cannot interleave with executeBindings reading and clearing the
        // flags.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The library runs executeBindings later, not inside this call.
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
        // Reads and zeroes the flags in one locked step; after it, hasPendingBindings stays false
        // until invalidateAll is called again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
