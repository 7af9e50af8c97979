// Stand-in for the Facebook SDK's FacebookException (com.facebook), which no registry serves.
// A plain unchecked exception, as the SDK's is.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
