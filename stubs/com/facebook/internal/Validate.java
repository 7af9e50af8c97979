// Stand-in for the Facebook SDK's Validate (com.facebook.internal), which no registry serves. Only notNull.
package com.facebook.internal;

public final class Validate {

    public static void notNull(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
