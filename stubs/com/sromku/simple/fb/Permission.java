// Stand-in for simple-fb's Permission (com.sromku.simple.fb), which no registry serves.
// The Facebook permissions the app names, each with the value the Facebook login asks for.
package com.sromku.simple.fb;

public enum Permission {
    EMAIL("email"),
    PUBLIC_PROFILE("public_profile");

    private final String value;

    Permission(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static Permission fromValue(String value) {
        for (Permission permission : values()) {
            if (permission.value.equals(value)) {
                return permission;
            }
        }
        return null;
    }
}
