// Stand-in for Google Play services' Scope (com.google.android.gms.common.api), which no registry
// serves. An OAuth scope named by its URI.
package com.google.android.gms.common.api;

public final class Scope {

    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    public String getScopeUri() {
        return scopeUri;
    }
}
