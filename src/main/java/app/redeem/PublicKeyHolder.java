/*
 * Holds a single public key string in a static, non-final, reassignable field.
 */
package app.redeem;

public class PublicKeyHolder {

    public static String PUBLIC_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
}
