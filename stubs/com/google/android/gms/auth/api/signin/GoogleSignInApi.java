// Stand-in for Google Play services' GoogleSignInApi (com.google.android.gms.auth.api.signin),
// which no registry serves. Signs in locally, with no Play services or network: the sign-in intent
// opens the stand-in SignInHubActivity and already carries the one local account, which that
// activity hands back as its result. The id token is made when the intent is made, and only if
// the client's GoogleSignInOptions asked for one; the email only if they asked for it.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.util.UUID;

public class GoogleSignInApi {

    /** The Google account id, name and email of the one local account. */
    public static final String LOCAL_ID = "100000000000000000001";
    public static final String LOCAL_DISPLAY_NAME = "Local Player";
    public static final String LOCAL_EMAIL = "local.player@example.com";

    static final String EXTRA_ID = "googleSignInAccount.id";
    static final String EXTRA_ID_TOKEN = "googleSignInAccount.idToken";
    static final String EXTRA_DISPLAY_NAME = "googleSignInAccount.displayName";
    static final String EXTRA_EMAIL = "googleSignInAccount.email";

    public Intent getSignInIntent(GoogleApiClient client) {
        GoogleSignInOptions options = (GoogleSignInOptions) client.getOptions(Auth.GOOGLE_SIGN_IN_API);
        Intent intent = new Intent(client.getContext(), SignInHubActivity.class);
        intent.putExtra(EXTRA_ID, LOCAL_ID);
        intent.putExtra(EXTRA_DISPLAY_NAME, LOCAL_DISPLAY_NAME);
        if (options != null && options.serverClientId != null) {
            intent.putExtra(EXTRA_ID_TOKEN, "google-" + UUID.randomUUID());
        }
        if (options != null && options.emailRequested) {
            intent.putExtra(EXTRA_EMAIL, LOCAL_EMAIL);
        }
        return intent;
    }

    /** A result without the account (for example a cancelled sign-in) is a failure. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            return new GoogleSignInResult(null, new Status(false, "Sign-in cancelled"));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra(EXTRA_ID),
                data.getStringExtra(EXTRA_ID_TOKEN), data.getStringExtra(EXTRA_DISPLAY_NAME),
                data.getStringExtra(EXTRA_EMAIL));
        return new GoogleSignInResult(account, new Status(true, "Success"));
    }
}
