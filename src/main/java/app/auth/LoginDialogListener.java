/*
 * Handles the buttons of a LoginActivity dialog. Positive opens the device settings screen;
 * negative sets the activity's internet-shown flag and runs auto-login again; any other button
 * value falls through the switch and does nothing.
 */
package app.auth;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalrabex.ui.login.LoginActivity;

public class LoginDialogListener implements DialogInterface.OnClickListener {

    public final LoginActivity activity;

    public LoginDialogListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                LoginActivity.setInternetShown(activity, true);
                LoginActivity.runAutoLogin(activity);
                break;
        }
    }
}
