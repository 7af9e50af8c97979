/*
 * Unit tests that feed RequestCallback Retrofit responses and failures and check which of the four
 * contract callbacks fires. The anonymous contract writes a label into outcome, so each assertion
 * reads only the last callback taken. sort and the failure test pass a null Call.
 */
package com.jalrabex.api;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.Test;

/** How a Retrofit result is sorted onto the four contract callbacks. */
public class RequestCallbackTest {

    private String outcome;

    /**
     * Each callback overwrites outcome with its name plus the status code or the exception class,
     * for example "error 409".
     */
    private final RequestCallback<String> callback = new RequestCallback<>(new RequestCallback.RequestCallbackContract<String>() {
        @Override public void onSuccessfulResponse(Response<String> response) {
            outcome = "success " + response.code();
        }

        @Override public void onValidationErrorResponse(Response<String> response) {
            outcome = "error " + response.code();
        }

        @Override public void onNoConnection() {
            outcome = "no connection";
        }

        @Override public void onUnknownFailure(Throwable t) {
            outcome = "unknown " + t.getClass().getSimpleName();
        }
    });

    private String sort(Response<String> response) {
        callback.onResponse(null, response);
        return outcome;
    }

    private static Response<String> error(int code) {
        // Builds a non-success response with an empty JSON body. Retrofit's Response.error
        // requires a code of 400 or more, so this serves only error statuses.
        return Response.error(code, ResponseBody.create(MediaType.parse("application/json"), "{}"));
    }

    @Test
    public void statusesSortIntoSuccessAndError() {
        assertEquals("success 200", sort(Response.success("ok")));
        // 202 counts as success as well as 200. Every 4xx and 5xx code tried, including the
        // nonstandard 480, goes to the validation-error callback.
        assertEquals("success 202", sort(Response.success(202, "sign up")));
        assertEquals("error 401", sort(error(401)));
        assertEquals("error 409", sort(error(409)));
        assertEquals("error 480", sort(error(480)));
        assertEquals("error 503", sort(error(503)));
        // A null response reaches onUnknownFailure with a NullPointerException instead of escaping
        // from onResponse.
        assertEquals("unknown NullPointerException", sort(null));
    }

    @Test
    public void failuresSortIntoNoConnectionAndUnknown() {
        // Both a timeout and a plain IOException count as no connection, while a non-IO exception
        // goes to onUnknownFailure.
        callback.onFailure(null, new SocketTimeoutException());
        assertEquals("no connection", outcome);
        callback.onFailure(null, new IOException("closed"));
        assertEquals("no connection", outcome);
        callback.onFailure(null, new IllegalStateException());
        assertEquals("unknown IllegalStateException", outcome);
    }
}
