// Stand-in for the customer-support SDK's identity exception (com.helpshift.exceptions.IdentityException).
package com.helpshift.exceptions;

/**
 * Stand-in for the customer-support SDK's identity failure (com.helpshift.exceptions
 * .IdentityException): thrown when a request needs a user profile that cannot be had.
 */
public class IdentityException extends Exception {

    public IdentityException(String message) {
        super(message);
    }
}
