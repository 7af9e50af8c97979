/*
 * Runs field validation and, if both fields pass, login when the login fragment's root view is
 * tapped.
 */
package app.auth;

import android.view.View;

public class LoginClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LoginFragment.validateAndLogin(fragment);
    }
}
