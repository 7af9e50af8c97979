/*
 * Fills the tournament result binding from an inflated view. mapBindings yields two slots: the
 * root FrameLayout at 0 and the details view at 1. The private constructor passes slot 1 to the
 * superclass and keeps slot 0 as rootLayout. It then tags the root with this binding and calls
 * invalidateAll, whose flag hasPendingBindings and executeBindings later read under the object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingComponent;

public class FragmentResultTournamentBindingImpl extends FragmentResultTournamentBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tournament_details, 1);
    }

    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout rootLayout;

    public FragmentResultTournamentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the root plus the one ID in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private FragmentResultTournamentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.jalrabex.ui.tournament.details.TournamentDetailsView) bindings[1]
        );

        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag once mapping is done.
        this.rootLayout.setTag(null);

        // Lets a later lookup of the binding for root return this object.
        root.setTag(R.id.dataBinding, this);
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
