/*
 * Turns an inflated game_diamonds_level_screen tree into a binding. mapBindings finds every view
 * listed in sViewsWithIds in one walk and puts the root in slot 0. The constructor casts the slots
 * for the base class and tags the root with this binding. A single dirty-flag word, guarded by the
 * object's lock, records whether invalidateAll() has asked for a rebind that executeBindings() has
 * not yet taken.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingComponent;


public class GameDiamondsLevelScreenBindingImpl extends GameDiamondsLevelScreenBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Eleven ids take slots 1 to 11 and slot 0 holds the root, so mapBindings is given 12.
        sViewsWithIds.put(R.id.vgDiamondsHeader, 1);
        sViewsWithIds.put(R.id.tvDiamondsTitle, 2);
        sViewsWithIds.put(R.id.tvDiamondsLevel, 3);
        sViewsWithIds.put(R.id.tvDiamondsDescriptionTitle, 4);
        sViewsWithIds.put(R.id.tvDiamondsDescription, 5);
        sViewsWithIds.put(R.id.vgDiamondsCount, 6);
        sViewsWithIds.put(R.id.tvDiamondsCount, 7);
        sViewsWithIds.put(R.id.ivDiamondsIcon, 8);
        sViewsWithIds.put(R.id.tvDiamondsActionText, 9);
        sViewsWithIds.put(R.id.btDiamondsPrimaryAction, 10);
        sViewsWithIds.put(R.id.btDiamondsSecondaryAction, 11);
    }

    public GameDiamondsLevelScreenBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GameDiamondsLevelScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. Slots 10 and 11 (btDiamondsPrimaryAction,
        // btDiamondsSecondaryAction) become the two buttons, slot 2 (tvDiamondsTitle) fills the
        // titleText parameter, and slot 0, the root, fills the ScrollView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            );
        // scrollView is the root, so this clears the root tag that mapBindings matched on. The
        // binding is then kept under R.id.dataBinding instead.
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called only after every field is assigned, so a rebind requested here never finds an
        // unset view field.
        invalidateAll();
    }

    /**
     * Read and reset happen under one lock, so a flag set by invalidateAll() is either seen here or kept for
     * later.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Replaces the all-ones starting value with a single pending bit before calling requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
