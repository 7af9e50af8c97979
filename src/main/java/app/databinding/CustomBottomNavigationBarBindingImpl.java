/*
 * Builds the bottom navigation bar binding from an inflated view. mapBindings fills six slots: the
 * root LinearLayout at 0 and the five tabs at 1 to 5. The private constructor passes them all to
 * the superclass, which stores the root as navigationBar. There is no separate root field, so the
 * root's tag is cleared through navigationBar. The constructor ends by tagging the root with this
 * binding and calling invalidateAll, whose dirty flag hasPendingBindings and executeBindings then
 * read under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingComponent;

public class CustomBottomNavigationBarBindingImpl extends CustomBottomNavigationBarBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // For example, R.id.tabPrizes at slot 5 becomes the tabPrizes field; it is passed third
        // below because the superclass orders the tabs differently from these slots.
        viewIds.put(R.id.tabBooster, 1);
        viewIds.put(R.id.tabChallenge, 2);
        viewIds.put(R.id.tabTournament, 3);
        viewIds.put(R.id.tabWinners, 4);
        viewIds.put(R.id.tabPrizes, 5);
    }

    public long mDirtyFlags = -1L;

    public CustomBottomNavigationBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the root plus the five tab IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private CustomBottomNavigationBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.jalrabex.common.ui.navigation.BottomNavigationBarTab) bindings[1]
                , (com.jalrabex.common.ui.navigation.BottomNavigationBarTab) bindings[2]
                , (com.jalrabex.common.ui.navigation.BottomNavigationBarTab) bindings[5]
                , (com.jalrabex.common.ui.navigation.BottomNavigationBarTab) bindings[3]
                , (com.jalrabex.common.ui.navigation.BottomNavigationBarTab) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
        );

        // navigationBar is assigned by the superclass call above, so this line must stay after it.
        this.navigationBar.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it; the flag set above is what that later
        // call consumes.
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
