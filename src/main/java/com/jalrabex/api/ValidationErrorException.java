/*
 * Carries the failed Retrofit Response with a message; USER_NOT_ACTIVATED is an int for comparing
 * against response.code().
 */
package com.jalrabex.api;

import retrofit2.Response;

public class ValidationErrorException extends Exception {

    public static final int USER_NOT_ACTIVATED = 480;

    public Response response;

    public ValidationErrorException(Response response, String message) {
        super(message);
        this.response = response;
    }

    public Response response() {
        return response;
    }
}
