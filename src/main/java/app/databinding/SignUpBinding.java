/*
 * Abstract binding for the fragment_sign_up layout. It holds final references to the profile photo
 * button, the play button, and the three EditText fields for nickname, email and password, each
 * paired with its TextInputLayout. The constructor passes the binding component, root and local
 * field count to ViewDataBinding, then stores all eight views. Callers get an instance from
 * inflate and read input or set errors through the fields.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingUtil;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SignUpBinding extends ViewDataBinding {

    /**
     * Parameters are alphabetical by field name. The three EditText slots and the three
     * TextInputLayout slots each share a type, so a subclass must keep this order exactly, because
     * a swap still compiles but binds, for example, etEmail to the password box.
     */
    public SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView btnProfilePhoto
        , TextView buttonPlay
        , EditText etEmail
        , EditText etNickname
        , EditText etPassword
        , TextInputLayout tilEmail
        , TextInputLayout tilNickname
        , TextInputLayout tilPassword
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProfilePhoto = btnProfilePhoto;
        this.buttonPlay = buttonPlay;
        this.etEmail = etEmail;
        this.etNickname = etNickname;
        this.etPassword = etPassword;
        this.tilEmail = tilEmail;
        this.tilNickname = tilNickname;
        this.tilPassword = tilPassword;
    }

    //holder view variables
    @NonNull
    public final CircleImageView btnProfilePhoto;
    @NonNull
    public final TextView buttonPlay;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etNickname;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final TextInputLayout tilEmail;
    @NonNull
    public final TextInputLayout tilNickname;
    @NonNull
    public final TextInputLayout tilPassword;

    /**
     * Inflates fragment_sign_up with the default binding component. The cast holds only when the
     * layout's binding is this type.
     */
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (SignUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
