/*
 * Recovers from an expired access token. When a request comes back 401, the interceptor exchanges
 * the stored refresh token for new tokens through a synchronous ApiRequests call. It saves them in
 * App and resends the original request once with the new Bearer header. Any other status, a 401
 * from the token endpoint, or a missing refresh token returns the first response unchanged.
 */
package com.jalrabex.api.interceptors;

import app.core2.Logger2;

import com.jalrabex.App;
import com.jalrabex.api.ApiRequests;
import com.jalrabex.model.ApiResponseWithToken;
import com.jalrabex.model.TokenRequest;

import dagger.Lazy;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import retrofit2.Call;

public class TokenInterceptor implements Interceptor {

    public static final String TAG = TokenInterceptor.class.getName();

    public Lazy<ApiRequests> apiRequests;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        if (response.code() == 401) {
            String url = request.url().toString();
            // Without the auth/token check, a refused refresh that passed through this interceptor
            // would start yet another refresh.
            if (!url.endsWith("auth/token") && App.instance.getRefreshToken() != null) {
                String message = new StringBuilder("401 - accessToken expired: ")
                        .append(url)
                        .toString();
                Logger2.logInfo(TAG, message);

                TokenRequest tokenRequest = new TokenRequest(App.instance.getRefreshToken());
                Call<ApiResponseWithToken> authTokenSynchronous = apiRequests
                        .get()
                        .getAuthTokenSynchronous(tokenRequest);

                Logger2.logInfo(TAG, "401 - accessToken refreshed");

                // execute runs the refresh on the current thread, so the original call waits for
                // it; an IOException here propagates out of intercept.
                ApiResponseWithToken token = authTokenSynchronous.execute().body();
                if (token == null) {
                    // The refresh call was refused, so the original 401 goes back to the caller.
                    return response;
                }

                // The tokens are saved before the retry, so requests built afterwards, such as by
                // CustomRequestInterceptor, read the new access token from App.
                App.instance.saveTokens(token);

                // The retry carries the new access token.
                Request modifiedRequest = request.newBuilder()
                        .header("Authorization", "Bearer " + token.getAccessToken())
                        .build();

                // The refused response is closed first: OkHttp makes no new request while it is open.
                response.close();
                // The retried response is returned whatever its code; a second 401 does not
                // trigger another refresh.
                response = chain.proceed(modifiedRequest);

                message = new StringBuilder("401 - request retried : ")
                        .append(response.code())
                        .toString();
                Logger2.logInfo(TAG, message);

            }
        }

        return response;
    }
}
