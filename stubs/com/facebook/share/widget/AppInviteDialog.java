// Stand-in for the Facebook SDK's AppInviteDialog (com.facebook.share.widget), which no registry
// serves. Only what the app calls. Like the stand-in LoginManager it needs no Facebook app, web
// dialog or network: the invite can always be shown, and show() reports it as sent to the
// registered callback on the main thread, after the call has returned (as the real result would
// arrive later through the activity result).
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {

    public final Activity activity;
    public FacebookCallback<Result> callback;

    public AppInviteDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow() {
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        this.callback = callback;
    }

    public void show(AppInviteContent content) {
        final FacebookCallback<Result> target = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onSuccess(new Result());
            }
        });
    }

    public static final class Result {
    }
}
