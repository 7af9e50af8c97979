/*
 * Gives the Java code typed access to the views of the item_iap_diamond layout. The static id
 * table assigns each view a slot, and the public constructor has mapBindings fill an array by
 * those slots. The private constructor then casts each slot into its field, tags the root with
 * this binding and marks everything dirty. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the instance lock, and executeBindings only clears the flags.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

/**
 * Binding of item_iap_diamond, one store row: backgrounds, image, texts, bonus, badge and purchase button.
 * No binding expressions are declared.
 */
public class ItemIapDiamondBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings resolves plain views only.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each put maps a view id to its slot. Slot 0 is the root, so these 10 ids take slots 1 to
        // 10, and each index must match the bindings index read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemBackground, 1);
        sViewsWithIds.put(R.id.highlightBackground, 2);
        sViewsWithIds.put(R.id.skuImage, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.labelText, 5);
        sViewsWithIds.put(R.id.extraInfoText, 6);
        sViewsWithIds.put(R.id.bonusContainer, 7);
        sViewsWithIds.put(R.id.bonusText, 8);
        sViewsWithIds.put(R.id.bestValueBadge, 9);
        sViewsWithIds.put(R.id.purchaseButton, 10);
    }

    // views
    public final View itemBackground;
    public final View highlightBackground;
    public final ImageView skuImage;
    public final TextView titleText;
    public final TextView labelText;
    public final TextView extraInfoText;
    public final LinearLayout bonusContainer;
    public final TextView bonusText;
    public final TextView bestValueBadge;
    public final TextView purchaseButton;

    /**
     * Starting at -1, all bits set, makes a new binding count as pending until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1;

    /**
     * 11 slots are the root plus the 10 mapped ids.
     */
    public ItemIapDiamondBinding(DataBindingComponent bindingComponent, View root) {
        // maps the layout's views to their binding indices
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * bindings[i] is the view in slot i. A cast that does not match that view's class throws
     * ClassCastException here.
     */
    private ItemIapDiamondBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemBackground = (View) bindings[1];
        this.highlightBackground = (View) bindings[2];
        this.skuImage = (ImageView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.labelText = (TextView) bindings[5];
        this.extraInfoText = (TextView) bindings[6];
        this.bonusContainer = (LinearLayout) bindings[7];
        this.bonusText = (TextView) bindings[8];
        this.bestValueBadge = (TextView) bindings[9];
        this.purchaseButton = (TextView) bindings[10];
        // The root is not a field here, so its mapping tag is cleared through root.
        root.setTag(null);
        // Lets DataBindingUtil find this binding from the root view later.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first executeBindings, which clears the initial -1.
        invalidateAll();
    }

    /**
     * Inflates item_iap_diamond with the default binding component. root and attachToRoot behave
     * as in LayoutInflater.inflate.
     */
    public static ItemIapDiamondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.item_iap_diamond, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit, and any nonzero value counts as pending.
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
            // The flags are read and cleared under the same lock invalidateAll takes, so an
            // invalidation made after the clear stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
