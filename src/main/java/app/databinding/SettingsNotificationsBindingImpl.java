/*
 * Concrete binding for the notification settings screen. mapBindings fills a five-slot array: the
 * root FrameLayout goes in slot 0, and slots 1 to 4 hold the three switches and the save button in
 * the order of sViewsWithIds. The private constructor casts them in reverse slot order to match
 * the parent's alphabetical parameters, then registers the binding on the root and calls
 * invalidateAll. dirtyFlags, guarded by this object's lock, is the only state. invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings tests it.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingComponent;

public class SettingsNotificationsBindingImpl extends SettingsNotificationsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding index
    static {
        // Index 0 is reserved for the root, so these ids start at 1. The private constructor
        // relies on the daily-win switch being at 1 and the save button at 4.
        sViewsWithIds.put(R.id.swNotifyDayliWin, 1);
        sViewsWithIds.put(R.id.swNotifyChallengeRequest, 2);
        sViewsWithIds.put(R.id.swNotifyChallengeFinished, 3);
        sViewsWithIds.put(R.id.btSave, 4);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;

    public SettingsNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is four id-bearing views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read from 4 down to 1. For example, bindings[4] (btSave) becomes the button
        // and bindings[1] (swNotifyDayliWin) the last switch.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (SwitchCompat) bindings[3]
            , (SwitchCompat) bindings[2]
            , (SwitchCompat) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Drops the root's plain tag after mapping, then stores this binding under
        // R.id.dataBinding.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This turns the all-ones initial dirtyFlags into 1, so hasPendingBindings() stays true until executeBindings() runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                // No switch or button state is written here. Clearing the flags is all a rebind
                // does.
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
            // The single bit is enough because the layout declares no variables to track
            // separately.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
