/*
 * Fixed Facebook permission set: email and public profile, as one shared array.
 */
package app.redeem;

import com.sromku.simple.fb.Permission;

public final class FacebookPermissions {

    public static final Permission[] PERMISSIONS = new Permission[] {
            Permission.EMAIL,
            Permission.PUBLIC_PROFILE
    };
}
