package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrabex.common.ui.CircularTextView;
import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingComponent;

/**
 * Binding over a RelativeLayout root with icon, badge count and label views. It has no bound
 * variables, so dirtyFlags is its only state.
 */
public class BadgeItemBindingImpl extends CustomBottomNavigationBarTabBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding index
    static {
        // Index 0 is reserved for the root view, so ids start at 1. Each index must match the cast
        // applied to bindings[n] in the private constructor.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.jalrabex.jalrabex.R.id.badge_count, 2);
        sViewsWithIds.put(com.jalrabex.jalrabex.R.id.label, 3);
    }

    public BadgeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at index 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BadgeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircularTextView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        // Only the root view's plain tag is cleared. The binding itself is stored under the
        // R.id.dataBinding key on the next line.
        this.tabContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // dirtyFlags starts as all ones and is narrowed to exactly 1 here, so hasPendingBindings() reports pending
        // work until executeBindings() clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
