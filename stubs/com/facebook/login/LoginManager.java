// Stand-in for the Facebook SDK's LoginManager (com.facebook.login), which no registry serves.
// Signs in locally, with no Facebook app, web dialog or network: a login makes a new token for
// one fixed local user, makes it current, grants every permission asked for, and reports success
// to the registered callback on the main thread, after the call has returned (as the real result
// would arrive later through the activity result). As the SDK does for a new token, the user's profile
// is then fetched from the Graph stand-in and cached (c.d.Profile.fetchProfileForCurrentAccessToken).
// The SDK, which starts with the app, starts here at the first login if nothing started it.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import c.d.Profile;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class LoginManager {

    /** The Facebook user id of the one local user the stand-in signs in. */
    public static final String LOCAL_USER_ID = "100000000000001";

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Set<String> granted = new HashSet<>(permissions);
        AccessToken token = new AccessToken("fb-" + UUID.randomUUID(), LOCAL_USER_ID, granted);
        if (FacebookSdk.getApplicationContext() == null) {
            FacebookSdk.sdkInitialize(activity);
        }
        AccessToken.setCurrentAccessToken(token);
        Profile.fetchProfileForCurrentAccessToken();
        final FacebookCallback<LoginResult> target = callback;
        final LoginResult result = new LoginResult(token, granted, Collections.<String>emptySet());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onSuccess(result);
            }
        });
    }
}
