/*
 * Wraps a billing failure as a checked exception whose message is the IabResult's message. The
 * int-and-message constructors build that IabResult themselves, and every constructor ends in the
 * (result, cause) one.
 */
package com.jalrabex.utils.iap;

import app.billing.IabResult;

/**
 * Failure of a billing operation, carrying its IabResult.
 */
public class IabException extends Exception {

    public final IabResult result;

    public IabException(IabResult result) {
        this(result, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message), null);
    }

    public IabException(IabResult result, Exception cause) {
        super(result.message, cause);
        this.result = result;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    public IabResult getResult() {
        return result;
    }
}
