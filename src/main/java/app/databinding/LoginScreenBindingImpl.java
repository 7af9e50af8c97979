/*
 * Builds a TutorialBinding from an inflated view tree. mapBindings fills a 12-slot array from
 * sViewsWithIds, and the constructor casts the slots to the widget types the TutorialBinding
 * constructor expects. It keeps the RelativeLayout at slot 0 as rootLayout, registers itself on
 * the root and marks one rebind pending. The three dirty-flag methods share mDirtyFlags under the
 * object's lock.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingComponent;


public class LoginScreenBindingImpl extends TutorialBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The eleven ids go to slots 1 to 11 and slot 0 is the root, giving an array size of 12.
        sViewsWithIds.put(R.id.indicator, 1);
        sViewsWithIds.put(R.id.textPager, 2);
        sViewsWithIds.put(R.id.pagerContainer, 3);
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.left, 5);
        sViewsWithIds.put(R.id.right, 6);
        sViewsWithIds.put(R.id.chevronRight, 7);
        sViewsWithIds.put(R.id.chevronLeft, 8);
        sViewsWithIds.put(R.id.swiper, 9);
        sViewsWithIds.put(R.id.controll, 10);
        sViewsWithIds.put(R.id.btnLogin, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public LoginScreenBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoginScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three slots are cast to ViewPager (4 pager, 9 swiper, 2 textPager) and slot 1
        // (indicator) to LinePageIndicator. The order follows the superclass constructor, so slot
        // 11 (btnLogin) is passed first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.jalrabex.ui.login.LinePageIndicator) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.support.v4.view.ViewPager) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.support.v4.view.ViewPager) bindings[9]
            , (android.support.v4.view.ViewPager) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag that mapBindings consumed. The next line stores the binding under
        // R.id.dataBinding, which the library uses to find an existing binding for this root.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
