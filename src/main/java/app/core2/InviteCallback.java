/*
 * Receives the result of the Facebook app invite dialog that InviteDialog.show registers it for.
 * Errors and cancels are logged under InviteDialog's tag and shown as a short toast, while success
 * is only logged.
 */
package app.core2;

import android.app.Activity;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.AppInviteDialog;

public final class InviteCallback implements FacebookCallback {

    public final Activity activity;

    public InviteCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(FacebookException error) {
        // A null error is ignored, with no log and no toast.
        if (error != null) {
            String resultText = "Facebook onError " + error.getMessage();
            Logger2.logDebug(InviteDialog.TAG, resultText);
            Toast.makeText(activity, resultText, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancel() {
        Logger2.logDebug(InviteDialog.TAG, "Facebook onCancel");
        Toast.makeText(activity, "Facebook onCancel", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the SDK passes an AppInviteDialog.Result. Any other type causes a
        // ClassCastException.
        AppInviteDialog.Result typedResult = (AppInviteDialog.Result) result;
        Logger2.logDebug(InviteDialog.TAG, "Facebook invitesuccess");
    }

}
