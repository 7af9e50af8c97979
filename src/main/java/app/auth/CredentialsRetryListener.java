/*
 * Handles the Yes button of LoginFragment's unauthorized dialog: it closes that dialog and then
 * opens the credentials-error dialog on the same fragment.
 */
package app.auth;

import android.content.DialogInterface;

public class CredentialsRetryListener implements DialogInterface.OnClickListener {

    public final LoginFragment fragment;

    public CredentialsRetryListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        LoginFragment.showCredentialsError(fragment);
    }
}
