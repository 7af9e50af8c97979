/*
 * Concrete binding for the sign-up screen. mapBindings fills a nine-slot array: the root
 * RelativeLayout goes in slot 0, and slots 1 to 8 follow sViewsWithIds, where each TextInputLayout
 * comes just before its EditText. The private constructor picks slots out of table order to fit
 * the parent's alphabetical parameters, then tags the root with the binding and calls
 * invalidateAll. Rebinding state is only dirtyFlags, under this object's lock.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingComponent;
import de.hdodenhof.circleimageview.CircleImageView;

public class SignUpBindingImpl extends SignUpBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding index
    static {
        // Each input layout and its edit text take adjacent indexes: nickname at 2 and 3, email at
        // 4 and 5, password at 6 and 7. The private constructor depends on these exact numbers.
        sViewsWithIds.put(R.id.btnProfilePhoto, 1);
        sViewsWithIds.put(R.id.tilNickname, 2);
        sViewsWithIds.put(R.id.etNickname, 3);
        sViewsWithIds.put(R.id.tilEmail, 4);
        sViewsWithIds.put(R.id.etEmail, 5);
        sViewsWithIds.put(R.id.tilPassword, 6);
        sViewsWithIds.put(R.id.etPassword, 7);
        sViewsWithIds.put(R.id.button_play, 8);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public SignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is eight id-bearing views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: etEmail takes bindings[5] and tilEmail takes bindings[4], which are the email
        // pair from the id table. The same pattern gives slots 3 and 2 for nickname and slots 7
        // and 6 for password.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (TextView) bindings[8]
            , (EditText) bindings[5]
            , (EditText) bindings[3]
            , (EditText) bindings[7]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's mapping tag, then registers this binding under R.id.dataBinding on the
        // root view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This turns the all-ones initial dirtyFlags into 1, so hasPendingBindings() is true until executeBindings() clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                // The flags are cleared without writing to any view, so the text fields keep
                // whatever the user typed.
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
            // Sets bit 0 only. Any nonzero value makes hasPendingBindings return true.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
