package app.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalrabex.jalrabex.R;

public class FragmentRedeemBindingImpl extends FragmentRedeemBinding {

    public static final ViewDataBinding.a_2 sIncludes = null;
    /**
     * The swipeRefresh id fills the swipeRefreshLayout field. Slot numbers follow this block, not
     * the parent's parameter order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }


    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public FragmentRedeemBindingImpl(a.b.c_2 bindingComponent, View root) {
        // 4 slots: root slot 0 plus the three ids, with viewPager at slot 3 the highest read.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRedeemBindingImpl(a.b.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            , (android.support.design.widget.TabLayout) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[3]
            );
        // Slot 0 must be a RelativeLayout, or this cast throws ClassCastException.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The binding goes under a keyed tag, kept apart from the plain tag cleared above.
        root.setTag(c.b.a.a.a_2.dataBinding, this);
        // Called after all fields are assigned, leaving the flags at 0x1 until a() clears them.
        e();
    }

    @Override
    public void e() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void a(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
