/*
 * Click handler for the email step: only when the fragment's input check passes does it take the
 * email field's text and call requestReset on the fragment's listener. Otherwise the click has no
 * effect.
 */
package app.reset;

import android.view.View;

import com.jalrabex.ui.reset.ResetPasswordActivity;

/**
 * Listener for the "Request reset" button click.
 */
public class RequestResetClickListener implements View.OnClickListener {
    public final ResetPasswordActivity.EmailFragment holder;

    public RequestResetClickListener(ResetPasswordActivity.EmailFragment resetRequestHolder) {
        this.holder = resetRequestHolder;
    }

    @Override
    public void onClick(View v) {
        if (ResetPasswordActivity.EmailFragment.isInputValid(holder)) {
            ResetPasswordActivity.EmailFragment.getListener(holder).requestReset(ResetPasswordActivity.EmailFragment.getViews(holder).emailField.getText().toString());
        }
    }
}
