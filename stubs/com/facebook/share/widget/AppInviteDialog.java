// Stand-in for the Facebook SDK's AppInviteDialog (com.facebook.share.widget), which no registry
// serves. Only what the app calls. There is neither a Facebook app nor a web dialog here, so
// canShow() is false and show() reports that through the registered callback.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {

    public final Activity activity;
    public FacebookCallback<Result> callback;

    public AppInviteDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow() {
        return false;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        this.callback = callback;
    }

    public void show(AppInviteContent content) {
        if (callback != null) {
            callback.onError(new FacebookException("App invites are not available."));
        }
    }

    public static final class Result {
    }
}
