/*
 * Click handler for the new-password step: only when the fragment's input check passes does it
 * read the password field's text and pass it to the fragment's listener through confirmReset.
 * Otherwise the click does nothing.
 */
package app.reset;

import android.view.View;

import com.jalrabex.ui.reset.ResetPasswordActivity;

public class ConfirmResetClickListener implements View.OnClickListener {
    public final ResetPasswordActivity.NewPasswordFragment holder;

    public ConfirmResetClickListener(ResetPasswordActivity.NewPasswordFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (ResetPasswordActivity.NewPasswordFragment.isInputValid(holder)) {
            ResetPasswordActivity.NewPasswordFragment.getListener(holder).confirmReset(ResetPasswordActivity.NewPasswordFragment.getViews(holder).passwordField.getText().toString());
        }
    }
}
