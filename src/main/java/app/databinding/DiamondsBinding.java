/*
 * Binds the diamonds level screen layout to the view fields of its superclass. The public
 * constructor finds the views once with mapBindings and sViewsWithIds, and the private constructor
 * passes the resulting array slots on by position. After construction the root holds this binding
 * as a tag and a rebind is scheduled. The three overrides share mDirtyFlags under the object's
 * lock: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

public class DiamondsBinding extends GameDiamondsLevelScreenBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to an array slot from 1 to 11; slot 0 holds the root and has no
     * entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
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

    /**
     * Begins as -1 (all bits set), so the binding reads as pending until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1;

    /**
     * 12 slots are the eleven mapped ids plus slot 0; an id that the inflated layout lacks leaves
     * a null slot.
     */
    public DiamondsBinding(DataBindingComponent bindingComponent, View root) {
        // maps the layout's views to their binding indices
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DiamondsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position, so slots 10 and 11 (the primary and secondary action ids) are
        // cast to Button and slot 0 is cast to ScrollView; a view of another type at any slot
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (Button) bindings[10], (Button) bindings[11], (ImageView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[2], (ScrollView) bindings[0],
                (LinearLayout) bindings[6], (FrameLayout) bindings[1]);

        // Clears the tag of scrollView after mapping has found it.
        this.scrollView.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so the write cannot interleave with executeBindings reading and zeroing the
        // flags.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Defers the work: the library calls executeBindings later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings, false after that.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags as one step under the lock, so a concurrent invalidateAll is
        // either seen before the clear or left pending after it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
