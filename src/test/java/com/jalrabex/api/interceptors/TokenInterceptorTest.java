/*
 * Robolectric tests of how the app's HTTP client reacts to a refused access token from the stub
 * GameServer. save stores an access and refresh token pair through the app. tokenRequests counts
 * the /auth/token calls the server recorded, which shows how many refreshes were tried in each
 * case.
 */
package com.jalrabex.api.interceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.jalrabex.AppHost;
import com.jalrabex.model.ApiResponseWithToken;
import com.jalrabex.model.TokenRequest;
import com.jalrabex.model.User;
import com.jalrabex.stub.GameServer;

import java.io.IOException;

import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's HTTP client refreshes an expired access token once, with the saved refresh token. */
@RunWith(RobolectricTestRunner.class)
public class TokenInterceptorTest extends AppHost {

    private void save(String accessToken, String refreshToken) {
        ApiResponseWithToken tokens = new ApiResponseWithToken();
        tokens.accessToken = accessToken;
        tokens.refreshToken = refreshToken;
        app().saveTokens(tokens);
    }

    private long tokenRequests() {
        return server.requests.stream().filter(r -> r.getPath().equals("/auth/token")).count();
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheRequestRetried() throws IOException {
        GameServer.Account ann = server.addAccount("Ann", "ann@example.com", "secret");
        // The refresh token is one the server issued for Ann, while "expired" is an access token
        // it never issued, so the first profile call is refused.
        save("expired", server.issueRefreshToken(ann));

        Response<User> profile = app().api.getProfile().execute();

        assertEquals(200, profile.code());
        assertEquals("Ann", profile.body().getNickname());
        assertNotEquals("expired", app().getAccessToken());
        // The new access token must map to Ann's uid on the server. A single /auth/token call
        // means the retry used that token without refreshing again.
        assertEquals(ann.user.getUid(), server.accessTokens.get(app().getAccessToken()));
        assertEquals(1, tokenRequests());
    }

    @Test
    public void withoutARefreshTokenOrOnTheTokenCallTheRefusalStays() throws IOException {
        save("expired", null);
        // With no refresh token saved, no refresh is tried, so this 401 adds nothing to the count.
        assertEquals(401, app().api.getProfile().execute().code());
        save("expired", "unknown");
        // The refused /auth/token call is itself the one counted request, so a refusal on the
        // token call does not set off another refresh.
        assertEquals(401, app().api.getAuthToken(new TokenRequest("unknown")).execute().code());
        assertEquals(1, tokenRequests());
    }

    @Test
    public void aRefusedRefreshGivesBackTheFirstRefusal() throws IOException {
        save("expired", "revoked");
        // The one token request is the refresh attempt. Its refusal is not retried, and the
        // profile call returns its original 401.
        assertEquals(401, app().api.getProfile().execute().code());
        assertEquals(1, tokenRequests());
    }
}
