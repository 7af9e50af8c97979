// Stand-in for the customer-support SDK's install exception (com.helpshift.exceptions.InstallException).
package com.helpshift.exceptions;

/**
 * Stand-in for the customer-support SDK's install failure (com.helpshift.exceptions
 * .InstallException): thrown when the install arguments are not valid.
 */
public class InstallException extends Exception {

    public InstallException(String message) {
        super(message);
    }
}
