/*
 * Builds the settings binding from an inflated view. mapBindings collects eight slots: the root
 * LinearLayout at 0 and the seven IDs in viewIds at 1 to 7. The private constructor casts slots 1
 * to 7 into the superclass's fields. It then clears the root's tag, stores this binding on the
 * root and calls invalidateAll so that a rebind is queued. invalidateAll, hasPendingBindings and
 * executeBindings share the dirty flag, guarded by the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingComponent;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    public static final IncludedLayouts includes = null;
    /**
     * For example, R.id.btnLogout at slot 6 is the one cast to Button; the rest become TextViews.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.btnProfile, 1);
        viewIds.put(R.id.btnTutorial, 2);
        viewIds.put(R.id.btnFaq, 3);
        viewIds.put(R.id.btnNotifications, 4);
        viewIds.put(R.id.btnToc, 5);
        viewIds.put(R.id.btnLogout, 6);
        viewIds.put(R.id.tvAppVersion, 7);
    }

    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the root plus the seven IDs above; raising the highest slot means raising this
        // count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so slot 3 (R.id.btnFaq) comes first and slot 1
        // (R.id.btnProfile) fourth.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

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
                // Any nonzero flag counts as pending.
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
