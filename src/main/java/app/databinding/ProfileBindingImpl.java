/*
 * Concrete binding for the profile layout. The library maps the view tree into ten slots with the
 * root ScrollView in slot 0. The private constructor passes slots 1 to 9 to the parent in its
 * parameter order and keeps the root here as scrollView. Construction stores this binding on the
 * root view and requests a first pass. Since executeBindings writes nothing to the views, that
 * pass only resets the dirty flag that hasPendingBindings reads.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.jalrabex.jalrabex.R;

public class ProfileBindingImpl extends ProfileBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null
            ;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order, and the constructor reorders them. For example, etEmail in
        // slot 8 is the second argument and so becomes emailInput, while tilEmail in slot 7
        // becomes emailLayout.
        sViewsWithIds.put(R.id.ivUserImage, 1);
        sViewsWithIds.put(R.id.tvCoinAmount, 2);
        sViewsWithIds.put(R.id.tilNickname, 3);
        sViewsWithIds.put(R.id.etNickname, 4);
        sViewsWithIds.put(R.id.tilPayPalId, 5);
        sViewsWithIds.put(R.id.etPayPalId, 6);
        sViewsWithIds.put(R.id.tilEmail, 7);
        sViewsWithIds.put(R.id.etEmail, 8);
        sViewsWithIds.put(R.id.btnNextQuiz, 9);
    }
    public long mDirtyFlags = -1L;
    // views
    public final ScrollView scrollView;

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Swapping two same-typed slots here would still compile, but it would wire, say, the
        // nickname field to emailInput.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.support.design.widget.TextInputLayout) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[3]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (com.jalrabex.common.ui.CoinTextView) bindings[2]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            mDirtyFlags = 0;
        }
    }
}
