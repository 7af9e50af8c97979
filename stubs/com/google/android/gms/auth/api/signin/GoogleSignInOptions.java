// Stand-in for Google Play services' GoogleSignInOptions (com.google.android.gms.auth.api.signin),
// which no registry serves. What a sign-in asks for: an id token for a server client id, the
// email, further scopes.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoogleSignInOptions {

    /**
     * Holds no scopes in this stub, unlike the SDK's default, which asks for the user's id and
     * basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false, new ArrayList<>());

    final String serverClientId;
    final boolean emailRequested;
    final List<Scope> scopes;

    GoogleSignInOptions(String serverClientId, boolean emailRequested, List<Scope> scopes) {
        this.serverClientId = serverClientId;
        this.emailRequested = emailRequested;
        this.scopes = scopes;
    }

    public static final class Builder {

        private String serverClientId;
        private boolean emailRequested;
        private final List<Scope> scopes;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            emailRequested = options.emailRequested;
            scopes = new ArrayList<>(options.scopes);
        }

        /**
         * Takes a null or empty id here, where the SDK's builder rejects an empty one.
         */
        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, emailRequested, scopes);
        }
    }
}
