/*
 * Stand-in for the game's backend server, which is not part of this project and can't be had: a MockWebServer on
 * 127.0.0.1 (the port of R.string.api_server_url) whose Dispatcher answers the endpoints of com.jalrabex.api.ApiRequests
 * from the request and a small in-memory state. It never reaches another machine.
 */
package com.jalrabex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrabex.model.ApiResponseWithToken;
import com.jalrabex.model.Category;
import com.jalrabex.model.MetaState;
import com.jalrabex.model.PublicUser;
import com.jalrabex.model.User;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class GameServer extends Dispatcher {

    public static final int PORT = 8080;

    /** One player of the stand-in: the profile the app sees, and what only the server knows. */
    public static class Account {
        public final User user = new User();
        public String password;
        public final List<String> friends = new ArrayList<>();
    }

    public final Gson gson = new Gson();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, String> accessTokens = new HashMap<>();
    public final Map<String, String> refreshTokens = new HashMap<>();
    public final List<Category> categories = new ArrayList<>(Arrays.asList(
            new Category(1, "Mixed", "", "", "3366cc"), new Category(2, "History", "", "", "cc6633"),
            new Category(3, "Science", "", "", "33aa55")));
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    public final List<String> pushTokens = new CopyOnWriteArrayList<>();
    public boolean updateAvailable, updateRequired;

    private final MockWebServer server = new MockWebServer();

    public void start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), PORT);
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** Adds a player who can log in with this email and password. */
    public Account addAccount(String nickname, String email, String password) {
        Account account = new Account();
        account.user.setUid(UUID.randomUUID().toString());
        account.user.setNickname(nickname);
        account.user.email = email;
        account.user.language = "en";
        account.user.languageCode = "en";
        account.user.canChangeNickname = true;
        account.user.setTotalCoins(100);
        account.user.diamondAmount = 20;
        account.user.setScopes(new ArrayList<>());
        account.password = password;
        accounts.put(account.user.getUid(), account);
        return account;
    }

    /** A refresh token as a former login would have left it on the device. */
    public String issueRefreshToken(Account account) {
        String token = UUID.randomUUID().toString();
        refreshTokens.put(token, account.user.getUid());
        return token;
    }

    public Account findByEmail(String email) {
        for (Account account : accounts.values()) {
            if (account.user.email != null && account.user.email.equalsIgnoreCase(email)) {
                return account;
            }
        }
        return null;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().replaceAll("^/+|/+$", "");
        String body = request.getBodySize() > 0 ? request.getBody().clone().readUtf8() : "";
        String authorization = request.getHeader("Authorization");
        Account me = authorization == null ? null
                : accounts.get(accessTokens.get(authorization.replaceFirst("^Bearer ", "")));
        try {
            MockResponse response = route(request.getMethod(), path, url, body, me);
            return response != null ? response : status(404);
        } catch (RuntimeException e) {
            return status(400);
        }
    }

    /** Answers one request; null is 404. Paths that need a user answer 401 without a valid access token. */
    protected MockResponse route(String method, String path, HttpUrl url, String body, Account me) {
        String[] p = path.split("/");
        JsonObject json = body.startsWith("{") ? gson.fromJson(body, JsonObject.class) : new JsonObject();
        switch (method + " " + path) {
            case "GET versions/check/android":
                JsonObject version = new JsonObject();
                version.addProperty("updateAvailable", updateAvailable || updateRequired);
                version.addProperty("updateRequired", updateRequired);
                return json(version);
            case "POST auth/token": {
                String uid = refreshTokens.get(string(json, "refreshToken"));
                return uid == null ? status(401) : json(tokens(accounts.get(uid)));
            }
            case "POST auth/login": {
                Account account = findByEmail(string(json, "email"));
                if (account == null || !account.password.equals(string(json, "password"))) {
                    return status(401);
                }
                return json(tokens(account));
            }
            case "POST auth/register": {
                if (findByEmail(string(json, "email")) != null) {
                    return status(409);
                }
                Account account = addAccount(string(json, "nickname"), string(json, "email"), string(json, "password"));
                account.user.language = string(json, "language");
                return json(tokens(account));
            }
            case "POST auth/requestreset":
                return status(findByEmail(string(json, "email")) == null ? 404 : 200);
            default:
                break;
        }
        if (me == null) {
            return status(401);
        }
        switch (method + " " + path) {
            case "GET user/profile":
                return json(me.user);
            case "GET meta":
                JsonObject meta = new JsonObject();
                meta.add("metaState", gson.toJsonTree(metaState(me)));
                return json(meta);
            case "GET categories":
                JsonObject categoryList = new JsonObject();
                categoryList.add("categories", gson.toJsonTree(categories));
                return json(categoryList);
            case "GET friends":
                JsonObject friends = new JsonObject();
                List<PublicUser> list = new ArrayList<>();
                for (String uid : me.friends) {
                    list.add(publicUser(accounts.get(uid)));
                }
                friends.addProperty("total", list.size());
                friends.add("friends", gson.toJsonTree(list));
                return json(friends);
            case "POST pushes/subscribe/android":
                pushTokens.add(string(json, "deviceToken"));
                return json(new JsonObject());
            default:
                return null;
        }
    }

    public MetaState metaState(Account account) {
        MetaState state = new MetaState();
        state.coinAmount = account.user.getTotalCoins();
        state.diamondAmount = account.user.getDiamondAmount();
        state.remainingFreeChallengeGames = 3;
        state.remainingFreeSoloGames = 3;
        state.isVerified = true;
        return state;
    }

    public PublicUser publicUser(Account account) {
        PublicUser user = new PublicUser();
        user.setUid(account.user.getUid());
        user.setNickname(account.user.getNickname());
        user.languageCode = account.user.languageCode;
        user.setTotalCoins(account.user.getTotalCoins());
        user.diamondAmount = account.user.getDiamondAmount();
        return user;
    }

    private ApiResponseWithToken tokens(Account account) {
        ApiResponseWithToken tokens = new ApiResponseWithToken();
        tokens.accessToken = UUID.randomUUID().toString();
        tokens.refreshToken = issueRefreshToken(account);
        tokens.validUntil = System.currentTimeMillis() + 3600_000L;
        tokens.user = account.user;
        accessTokens.put(tokens.accessToken, account.user.getUid());
        return tokens;
    }

    protected static String string(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    protected MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }

    protected static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code).setBody("{}");
    }
}
