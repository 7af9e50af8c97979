/*
 * Gives typed access to the login splash layout: three sign-in buttons, their containers, a
 * progress bar and the root FrameLayout. An inflate helper builds the layout through the data
 * binding library's default component and casts the result. Here the root is a constructor
 * argument and a final field of this class. A subclass must therefore hand it over in the super
 * call and can use it only after that call.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.databinding.DataBindingUtil;
import com.jalrabex.jalrabex.R;

abstract public class LoginSplashBinding extends ViewDataBinding {

    // views
    public final android.widget.Button emailButton;
    public final android.widget.Button facebookButton;
    public final android.widget.Button googleButton;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.FrameLayout facebookContainer;
    public final android.widget.FrameLayout googleContainer;
    public final android.widget.LinearLayout emailContainer;
    public final android.widget.FrameLayout rootLayout;

    public LoginSplashBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button emailButton
        , android.widget.Button facebookButton
        , android.widget.Button googleButton
        , android.widget.ImageView ivHeader
        , android.widget.ImageView ivText
        , android.widget.ProgressBar progressBar
        , android.widget.FrameLayout facebookContainer
        , android.widget.FrameLayout googleContainer
        , android.widget.LinearLayout emailContainer
        , android.widget.FrameLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emailButton = emailButton;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.progressBar = progressBar;
        this.facebookContainer = facebookContainer;
        this.googleContainer = googleContainer;
        this.emailContainer = emailContainer;
        this.rootLayout = rootLayout;
    }

    /**
     * With attachToRoot set to true, the new tree is added to root; the returned object is the
     * layout's concrete binding.
     */
    public static LoginSplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (LoginSplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_splash
            , root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
