/*
 * Concrete binding for the normal ranking row layout. The library walks the view tree into
 * thirteen slots: the root LinearLayout in slot 0 and the ids below in slots 1 to 12. The private
 * constructor passes slots 1 to 12 to the parent in its own parameter order and keeps the root
 * here. Construction clears the root's tag, records this binding on the root view and schedules a
 * pass. executeBindings only clears the dirty flag because nothing is bound to the views, so
 * hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrabex.jalrabex.R;

public class TournamentRankingItemBindingImpl extends TournamentRankingItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null
            ;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order the views appear, and the constructor reverses much of it.
        // For example, item_divider in slot 12 is passed first as dividerView, and winner_banner
        // in slot 1 is passed last as winnerBannerText.
        sViewsWithIds.put(R.id.winner_banner, 1);
        sViewsWithIds.put(R.id.tv_user_position, 2);
        sViewsWithIds.put(R.id.iv_user_profile, 3);
        sViewsWithIds.put(R.id.layout_locked_overlay, 4);
        sViewsWithIds.put(R.id.layout_result_player, 5);
        sViewsWithIds.put(R.id.tv_user_name, 6);
        sViewsWithIds.put(R.id.tv_user_points, 7);
        sViewsWithIds.put(R.id.layout_price, 8);
        sViewsWithIds.put(R.id.tv_user_price_label, 9);
        sViewsWithIds.put(R.id.tv_user_price, 10);
        sViewsWithIds.put(R.id.iv_user_price, 11);
        sViewsWithIds.put(R.id.item_divider, 12);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public TournamentRankingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count: the root plus the twelve ids above. Adding an id means adding a
        // slot and raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TournamentRankingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.jalrabex.ui.tournament.details.RankingPositionTextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    }
}
