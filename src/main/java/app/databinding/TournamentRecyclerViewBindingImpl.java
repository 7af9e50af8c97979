/*
 * Builds the tournament list binding from an inflated view. mapBindings gathers six slots: the
 * root RelativeLayout at 0 and five IDs at 1 to 5. The private constructor casts slots 1 to 5 for
 * the superclass and keeps slot 0 as rootLayout. It then tags the root with this binding and calls
 * invalidateAll to queue a rebind. invalidateAll, hasPendingBindings and executeBindings share the
 * dirty flag and touch it only under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingComponent;

public class TournamentRecyclerViewBindingImpl extends TournamentRecyclerViewBinding {

    public static final IncludedLayouts includes = null;
    /**
     * For example, R.id.recycler_view at slot 5 becomes the RecyclerView, and
     * R.id.layout_container at slot 1 becomes a RelativeLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.layout_container, 1);
        viewIds.put(R.id.free_earning_coins, 2);
        viewIds.put(R.id.free_earning_gems, 3);
        viewIds.put(R.id.tv_tournament_category, 4);
        viewIds.put(R.id.recycler_view, 5);
    }

    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public TournamentRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the root plus the five IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private TournamentRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass order: both buttons (slots 2 and 3) first, then slot 1, slot 5 and
        // slot 4.
        super(bindingComponent, root, 0
                , (com.jalrabex.ui.iap.FreeEarningButton) bindings[2]
                , (com.jalrabex.ui.iap.FreeEarningButton) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.support.v7.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and queues the first binding pass, so hasPendingBindings is true
        // straight after construction.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            // This only consumes the flag; no view is changed here.
            mDirtyFlags = 0;
        }

    }

}
