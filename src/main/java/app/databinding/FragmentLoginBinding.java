/*
 * Holds the root, images, email and password fields, their input layouts, and two text views of a
 * login layout as final fields. A static inflate produces the view tree and binding in one step.
 * The constructor copies each argument into the matching field, so a subclass decides which view
 * fills which field purely by argument position.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {

    /**
     * Separate from the _root view handed to the base class. The constructor stores whatever is
     * passed as root, so the two need not be the same object.
     */
    public final RelativeLayout root;
    public final ImageView logoImage;
    public final ImageView backgroundImage;
    public final EditText emailField;
    public final EditText passwordField;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Takes nine views and stores all nine. Since the two EditText and two TextInputLayout
     * parameters share a type, a swapped argument would compile but put a view in the wrong field.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root, ImageView logoImage, ImageView backgroundImage, EditText emailField, EditText passwordField, TextInputLayout emailLayout, TextInputLayout passwordLayout, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.logoImage = logoImage;
        this.backgroundImage = backgroundImage;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Inflates the login layout with the default component. The cast depends on that layout id
     * producing this binding type.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
