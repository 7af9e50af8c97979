// Stand-in for Google Play services' Api (com.google.android.gms.common.api), which no registry
// serves. Names an API that a GoogleApiClient is built with, together with its options type.
package com.google.android.gms.common.api;

public final class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
