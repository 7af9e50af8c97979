package com.jalrabex.api;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Single;

import java.io.IOException;

/**
 * Used where an Rx chain resumes on error.
 */
public class ObservableErrorLogger<T> {

    // Connection and validation errors are expected and not reported
    public Single<T> logError(Throwable throwable) {
        if (!(throwable instanceof IOException) && !(throwable instanceof ValidationErrorException))
            Crashlytics.logException(throwable);
        // Returns the same error, so the stream still fails after logging.
        return Single.error(throwable);
    }

}
