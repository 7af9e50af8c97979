/*
 * Runs a Facebook login through the SDK's LoginManager and turns its outcome into LoginListener
 * calls. login registers a callback on this helper's CallbackManager and then starts the
 * read-permission login. The SDK delivers the result only when the activity passes its result data
 * to this helper's onActivityResult, which hands it to the same manager. The session checks read
 * the SDK's current access token.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;

import app.login.listener.LoginListener;
import app.redeem.FacebookPermissions;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.sromku.simple.fb.Permission;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Facebook login for the splash and login screens: whether a Facebook session exists, its current
 * token, and a login with FacebookPermissions.PERMISSIONS that reports to a LoginListener. The
 * activity must forward its results to onActivityResult.
 */
public class LoginHelper {

    public final Activity activity;
    public final CallbackManager callbackManager = CallbackManager.Factory.create();

    public LoginHelper(Activity activity) {
        this.activity = activity;
    }

    public static LoginHelper getInstance(Activity activity) {
        // Each call makes a new helper with its own CallbackManager, so the activity must forward
        // results to the same instance that started the login.
        return new LoginHelper(activity);
    }

    public boolean isLoggedIn() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        // A token that exists but has expired counts as logged out.
        return token != null && !token.isExpired();
    }

    public AccessToken getCurrentToken() {
        return AccessToken.getCurrentAccessToken();
    }

    public void login(final LoginListener listener) {
        // The callback is registered before the login starts, so a result has somewhere to go.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                listener.onSuccess(result.getAccessToken().getToken(),
                        toPermissions(result.getRecentlyGrantedPermissions()),
                        toPermissions(result.getRecentlyDeniedPermissions()));
            }

            @Override
            public void onCancel() {
                // A cancel is reported as a message, not an exception, so the listener can tell it
                // apart from a failure.
                listener.onMessage("Login cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                listener.onException(error);
            }
        });
        List<String> permissions = new ArrayList<>();
        // The SDK takes permission names as strings, so each Permission is turned into its value.
        for (Permission permission : FacebookPermissions.PERMISSIONS) {
            permissions.add(permission.getValue());
        }
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Permission values the app does not name are left out.
     */
    public static List<Permission> toPermissions(Collection<String> values) {
        List<Permission> permissions = new ArrayList<>();
        for (String value : values) {
            Permission permission = Permission.fromValue(value);
            if (permission != null) {
                permissions.add(permission);
            }
        }
        return permissions;
    }
}
