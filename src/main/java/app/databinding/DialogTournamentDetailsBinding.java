package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.tournament.details.TournamentDetailsView;

/**
 * Fills the TournamentDetailsDialogBinding fields from dialog_tournament_details. No binding
 * expressions are declared.
 */
public class DialogTournamentDetailsBinding extends TournamentDetailsDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so these 4 ids fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tournamentDetails, 1);
        sViewsWithIds.put(R.id.vgLeft, 2);
        sViewsWithIds.put(R.id.vgRight, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
    }

    /**
     * Starts with all bits set, so the binding is pending until it is first executed.
     */
    public long mDirtyFlags = -1;

    /**
     * 5 slots are the root plus the 4 mapped ids.
     */
    public DialogTournamentDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // maps the layout's views to their binding indices
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogTournamentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor.
        super(bindingComponent, root, 0, (TextView) bindings[4], (FrameLayout) bindings[2],
                (FrameLayout) bindings[3], (TournamentDetailsView) bindings[1]);

        // The root is not a field here, so its mapping tag is cleared through root.
        root.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
