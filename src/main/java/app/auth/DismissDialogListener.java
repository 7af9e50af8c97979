/*
 * Closes the dialog whose button was tapped; the OK button of LoginFragment's credentials-error
 * dialog uses it.
 */
package app.auth;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(LoginFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
