/*
 * intercept passes every request through unchanged. The class also holds helpers that build HTTP
 * 200 JSON responses from app assets. Each fake* helper names an asset file and calls
 * createResponseWithFile. That method reads the file through readFile, using the lazily injected
 * Context, and wraps the text in a response tied to the current request. The context field must be
 * injected before any helper runs.
 */
package com.jalrabex.api.interceptors;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.Lazy;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Protocol;

public class FakeInterceptor implements Interceptor {

    public static final String TAG = FakeInterceptor.class.getName();

    /**
     * Lazy, so the Context is resolved on the first asset read rather than when the interceptor is
     * built.
     */
    public Lazy<Context> context;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        return chain.proceed(request);
    }

    private Response createResponseWithFile(String file, Chain chain) throws IOException {
        // The response is bound to the chain's current request; the code 200, message and HTTP/1.0
        // protocol are the same for every asset.
        Response mockResponse = new Response.Builder()
                .code(200)
                .request(chain.request())
                .body(ResponseBody.create(MediaType.parse("application/json"), readFile(file).getBytes()))
                .message("response")
                .addHeader("content-type", "application/json")
                .protocol(Protocol.HTTP_1_0)
                .build();

        return mockResponse;
    }

    private String readFile(String file) throws IOException {
        AssetManager assetManager = context.get().getAssets();
        // A missing asset makes open throw IOException, which propagates out of the fake helper
        // that asked for it.
        InputStream stream = assetManager.open(file);
        // The whole file is read in one call into a buffer sized by available(), then decoded as
        // UTF-8.
        int size = stream.available();
        byte[] bytes = new byte[size];
        stream.read(bytes);
        stream.close();

        String json = new String(bytes, "UTF-8");
        return json;
    }

    private Response fakeReferredUsersRequest(Chain chain) throws IOException {
        return createResponseWithFile("fake_referred_users.json", chain);
    }

    private Response fakeTournamentRankingTopRequest(Chain chain) throws IOException {
        return createResponseWithFile("tournaments_ranking_top.json", chain);
    }

    private Response fakeTournamentListRequest(Chain chain) throws IOException {
        return createResponseWithFile("fake_tournament_list.json", chain);
    }

    private Response fakeRequiredUpdate(Chain chain) throws IOException {
        return createResponseWithFile("fake_required_update.json", chain);
    }

}
