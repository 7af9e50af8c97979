/*
 * Creates the ranking row binding. mapBindings gathers views by id, and the private constructor
 * casts them into the base fields, with the root taken from slot 0. It then tags the root and
 * requests a first rebind. Because no variables are bound, the dirty flag is the only state the
 * overrides touch.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.CoinTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemTopAlltimeBindingImpl extends ItemTopAlltimeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The rank text is slot 1 and the name container slot 2. The avatar, name, coin and euro views
     * follow in slots 3 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvRank, 1);
        sViewsWithIds.put(R.id.vgContainerName, 2);
        sViewsWithIds.put(R.id.ivUser, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvCoinAmount, 5);
        sViewsWithIds.put(R.id.tvEuroAmount, 6);
    }
    /**
     * All bits start set. After invalidateAll the value is 0x1, and after executeBindings it is
     * zero.
     */
    public long mDirtyFlags = -1L;

    public ItemTopAlltimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: one for the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTopAlltimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads slots 3, 5, 6, 4, 1, 0, 2 to match the base parameter order. Changing the id table
        // means changing these indexes together.
        super(bindingComponent, root, 0,
                (CircleImageView) bindings[3],
                (CoinTextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (LinearLayout) bindings[0],
                (LinearLayout) bindings[2]);

        // initialize components
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind, so the new row has one pending pass.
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
            // Nonzero flags mean a rebind is pending. This stays false from when executeBindings
            // clears them until the next invalidateAll.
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
            // Clears the flags inside the lock so a concurrent invalidateAll is not overwritten.
            // No view changes follow.
            mDirtyFlags = 0;
        }
    }
}
