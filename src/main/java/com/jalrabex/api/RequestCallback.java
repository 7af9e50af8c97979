/*
 * Adapts Retrofit's Callback to a four-way contract: 2xx responses go to onSuccessfulResponse and
 * other statuses to onValidationErrorResponse. IOExceptions go to onNoConnection, and any other
 * throwable goes to onUnknownFailure.
 */
package com.jalrabex.api;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestCallback<T> implements Callback<T> {

    public RequestCallbackContract<T> requestCallbackContract;

    /**
     * Leaves requestCallbackContract null, so it must be assigned before the call completes, or
     * any callback throws NullPointerException.
     */
    public RequestCallback() {

    }

    public RequestCallback(RequestCallbackContract<T> requestCallbackContract) {
        this.requestCallbackContract = requestCallbackContract;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (response == null) {
            onFailure(call, new NullPointerException());
            return;
        }

        if (response.isSuccessful()) {
            requestCallbackContract.onSuccessfulResponse(response);
        } else {
            requestCallbackContract.onValidationErrorResponse(response);
        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // IOException covers network, timeout and body-read errors, so all of these count as no
        // connection.
        if (t instanceof IOException) requestCallbackContract.onNoConnection();
        else requestCallbackContract.onUnknownFailure(t);
    }

    public interface RequestCallbackContract<T> {
        void onSuccessfulResponse(Response<T> response);

        void onValidationErrorResponse(Response<T> response);

        void onNoConnection();

        void onUnknownFailure(Throwable t);
    }

}
