// Stand-in for the customer-support SDK's network failure (com.helpshift.network.errors.NetworkError),
// which no registry serves.
package com.helpshift.network.errors;

/**
 * A request failed; a() is the HTTP status it answered with, or null when there was no answer.
 */
public class NetworkError extends Exception {

    public final Integer status;

    public NetworkError(String message, Integer status) {
        super(message);
        this.status = status;
    }

    public Integer a() {
        return status;
    }
}
