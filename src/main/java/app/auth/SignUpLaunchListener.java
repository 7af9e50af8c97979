/*
 * Handles the No button of LoginFragment's unauthorized dialog by starting SignUpActivity with the
 * email and password typed on the login form.
 */
package app.auth;

import android.content.Context;
import android.content.DialogInterface;

import com.jalrabex.ui.login.SignUpActivity;

public class SignUpLaunchListener implements DialogInterface.OnClickListener {

    public final LoginFragment fragment;
    public final Context context;

    public SignUpLaunchListener(LoginFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The field text is read when the button is clicked, and the dialog is dismissed only
        // after the start call.
        SignUpActivity.start(context,
                LoginFragment.getBinding(fragment).emailField.getText().toString(),
                LoginFragment.getBinding(fragment).passwordField.getText().toString());
        dialog.dismiss();
    }
}
