/*
 * Rebuilds each outgoing request with a Bearer Authorization header, using the access token App
 * holds at that moment, and a fixed AppVersion header, then passes it on.
 */
package com.jalrabex.api.interceptors;

import com.jalrabex.App;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class CustomRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String token = new StringBuilder("Bearer ")
                .append(App.instance.getAccessToken())
                .toString();

        // addHeader appends, so a request that already has an Authorization header ends up with
        // two.
        builder.addHeader("Authorization", token);
        builder.addHeader("AppVersion", "Android 3.2.18");

        return chain.proceed(builder.build());
    }

}
