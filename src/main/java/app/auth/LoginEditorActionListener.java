/*
 * Lets the keyboard's Done, Go or Send action on the password field submit the login form.
 */
package app.auth;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class LoginEditorActionListener implements TextView.OnEditorActionListener {

    public final LoginFragment fragment;

    public LoginEditorActionListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if ((id == EditorInfo.IME_ACTION_DONE ||
                id == EditorInfo.IME_ACTION_GO ||
                id == EditorInfo.IME_ACTION_SEND)) {
            LoginFragment.validateAndLogin(fragment);
            // Returning true consumes these actions; other actions return false and keep the
            // keyboard's default handling.
            return true;
        }
        return false;
    }
}
