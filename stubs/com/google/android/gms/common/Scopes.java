// Stand-in for Google Play services' Scopes (com.google.android.gms.common), which no registry
// serves. The scope names the app asks for.
package com.google.android.gms.common;

public final class Scopes {

    public static final String PLUS_ME = "https://www.googleapis.com/auth/plus.me";
    public static final String EMAIL = "email";
    public static final String PROFILE = "profile";
}
