/*
 * Simulates a poor network for OkHttp calls with Retrofit's mock NetworkBehavior. Each intercepted
 * request first sleeps for a randomized delay, then either fails with the behavior's failure
 * exception or goes on down the chain. The constructor fixes the profile that intercept samples on
 * every call.
 */
package com.jalrabex.api.interceptors;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.mock.NetworkBehavior;

public final class BadNetworkInterceptor implements Interceptor {
    public final NetworkBehavior behavior;

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            // With a 500 ms base and 50% variance, calculateDelay picks a delay of roughly 250 to
            // 750 ms, and the calling thread blocks for that long.
            Thread.sleep(this.behavior.calculateDelay(TimeUnit.MILLISECONDS));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (this.behavior.calculateIsFailure()) {

            Throwable exception = this.behavior.failureException();

            // sneakyThrow never returns; the outer throw only lets Java see that this branch ends
            // here.
            throw sneakyThrow(exception);
        } else {
            Response response = chain.proceed(chain.request());
            return response;
        }


    }


    public BadNetworkInterceptor() {
        NetworkBehavior behavior = NetworkBehavior.create();
        this.behavior = behavior;
        this.behavior.setDelay(500L, TimeUnit.MILLISECONDS);
        // About one request in ten fails instead of being sent.
        this.behavior.setFailurePercent(10);
        this.behavior.setVariancePercent(50);
    }

    // Rethrows the simulated failure as is, without declaring its checked type.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
