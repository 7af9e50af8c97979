// Stand-in for Google Play services' sign-in activity (com.google.android.gms.auth.api.signin
// .internal.SignInHubActivity), which no registry serves. Shows no account chooser: it picks the
// one local account that its intent carries and hands the intent back as a successful result.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
