/*
 * Binds the login form layout through a ten-slot array filled from the view tree. Slot 0 holds the
 * ScrollView root, and slots 1 to 9 hold the email and password fields, their input layouts, the
 * login button, two further action views and two text views. The private constructor passes nine
 * of them to FragmentLoginBinding in that class's parameter order, keeps the root as scrollView,
 * and tags the root with this binding before marking it dirty. No values are written to the views,
 * so the dirty flag only tracks whether a rebind is pending.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.jalrabex.jalrabex.R;

public class LoginFormBinding extends FragmentLoginBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null
            ;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order, but the constructor reorders them. For example,
        // btnLogin in slot 5 is passed first, and it is cast to RelativeLayout rather than to a
        // Button.
        sViewsWithIds.put(R.id.tilEmail, 1);
        sViewsWithIds.put(R.id.etEmail, 2);
        sViewsWithIds.put(R.id.tilPassword, 3);
        sViewsWithIds.put(R.id.etPassword, 4);
        sViewsWithIds.put(R.id.btnLogin, 5);
        sViewsWithIds.put(R.id.tvForgotPasswort, 6);
        sViewsWithIds.put(R.id.btnLoginWithFacebook, 7);
        sViewsWithIds.put(R.id.btnSignUp, 8);
        sViewsWithIds.put(R.id.tvRegistrationProblems, 9);
    }
    public long mDirtyFlags = -1L;
    // views
    public final ScrollView scrollView;

    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.support.design.widget.TextInputLayout) bindings[1]
            , (android.support.design.widget.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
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
