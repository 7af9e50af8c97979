package app.core2;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;

public final class InviteDialog {

    public static final String TAG = "c";

    /**
     * Does nothing unless AppInviteDialog.canShow() is true.
     */
    public static void show(Activity activity, CallbackManager callbackManager) {

        if (AppInviteDialog.canShow()) {

            AppInviteContent.Builder builder = new AppInviteContent.Builder();
            AppInviteContent content = builder.build();
            AppInviteDialog helper = new AppInviteDialog(activity);
            InviteCallback inviteCallback = new InviteCallback(activity);

            // The callback is registered under the dialog's request code, so the result routed
            // through this manager reaches inviteCallback.
            helper.registerCallback(callbackManager, inviteCallback);

            // The SDK picks the first of its handlers (app, then web) that can show the content;
            // without one it reports an error through the callback.
            helper.show(content);
        }

    }

}
