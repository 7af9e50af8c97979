/*
 * Stand-in for the game's backend server, which is not part of this project and can't be had: a MockWebServer on
 * 127.0.0.1 (the port of R.string.api_server_url) whose Dispatcher answers the endpoints of com.jalrabex.api.ApiRequests
 * from the request and a small in-memory state. It never reaches another machine.
 */
package com.jalrabex.stub;

import com.facebook.AccessToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrabex.model.ApiResponseWithToken;
import com.jalrabex.model.Category;
import com.jalrabex.model.Image;
import com.jalrabex.model.MetaState;
import com.jalrabex.model.PublicUser;
import com.jalrabex.model.User;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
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

    /** The port of R.string.api_server_url; a run that changes that string sets "gameserver.port" to match. */
    public static final int PORT = Integer.getInteger("gameserver.port", 8080);

    /** One player of the stand-in: the profile the app sees, and what only the server knows. */
    public static class Account {
        public final User user = new User();
        public String password;
        public final List<String> friends = new ArrayList<>();
        public int freeChallengeGames = 3;
        /** Free tournament games left today; the game created or running now (meta's currentGameId). */
        public int freeSoloGames = 3;
        public String currentGameId;
        /** The Google account linked to this player (its Facebook id is user.facebookId); the uploaded picture. */
        public String googleId;
        public byte[] picture;
    }

    /** The endpoints of one part of the game; answers null for a request that isn't its own. */
    public interface Routes {
        MockResponse route(GameServer server, String method, String path, HttpUrl url, JsonObject json, Account me);
    }

    /** Each part's endpoints, asked in turn after the account ones; a part adds its Routes here. */
    public final List<Routes> routes = new ArrayList<>(Arrays.<Routes>asList(new ChallengeRoutes(), new PrizeRoutes(), new SocialRoutes(), new TournamentRoutes(), new StoreRoutes()));

    /** The part of the given type, for a test that sets up or reads its state. */
    public <T extends Routes> T part(Class<T> type) {
        for (Routes part : routes) {
            if (type.isInstance(part)) {
                return type.cast(part);
            }
        }
        throw new IllegalArgumentException(type.getName());
    }

    public final Gson gson = new Gson();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, String> accessTokens = new HashMap<>();
    public final Map<String, String> refreshTokens = new HashMap<>();
    public final List<Category> categories = new ArrayList<>(Arrays.asList(
            new Category(1, "Mixed", image("mixed"), image("mixed-icon"), "3366cc"),
            new Category(2, "History", image("history"), image("history-icon"), "cc6633"),
            new Category(3, "Science", image("science"), image("science-icon"), "33aa55")));

    /** An image address on this server (it has no images: 404), as the app's image loader needs one. */
    public static String image(String name) {
        return "http://127.0.0.1:" + PORT + "/images/" + name + ".png";
    }
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    public final List<String> pushTokens = new CopyOnWriteArrayList<>();
    public boolean updateAvailable, updateRequired;
    /** The profile Facebook's Graph gives for the user the Facebook stand-in signs in. */
    public String facebookName = "Fay Local", facebookEmail = "fay@example.com";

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
            MockResponse response = route(request.getMethod(), path, url, body, me, request);
            return response != null ? response : status(404);
        } catch (RuntimeException e) {
            return status(400);
        }
    }

    /** Answers one request; null is 404. Paths that need a user answer 401 without a valid access token. */
    protected MockResponse route(String method, String path, HttpUrl url, String body, Account me, RecordedRequest request) {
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
            case "DELETE auth/logout":
                refreshTokens.remove(string(json, "refreshToken"));
                return json(new JsonObject());
            case "GET me": {
                // Facebook's Graph: the profile of the user whose token the Facebook stand-in handed out.
                AccessToken token = AccessToken.getCurrentAccessToken();
                // A missing or mismatched token gives 400 with an empty JSON object in this stub,
                // while the Graph API's error responses carry an error object that describes the
                // failure.
                if (token == null || !token.getToken().equals(url.queryParameter("access_token"))) {
                    return status(400);
                }
                // This stub always returns the token's user id with the fixed facebookName and
                // facebookEmail, whatever fields the query asks for. The Graph API answers /me
                // with only id and name unless the fields parameter names more, and it returns
                // email only when that permission was granted.
                JsonObject profile = new JsonObject();
                profile.addProperty("id", token.getUserId());
                profile.addProperty("name", facebookName);
                profile.addProperty("email", facebookEmail);
                return json(profile);
            }
            case "POST auth/login/fb": {
                AccessToken token = AccessToken.getCurrentAccessToken();
                if (token == null || !token.getToken().equals(string(json, "fbToken"))) {
                    return status(401);
                }
                for (Account account : accounts.values()) {
                    if (token.getUserId().equals(account.user.facebookId)) {
                        return json(tokens(account));
                    }
                }
                if (!json.has("profile")) {
                    return status(202);
                }
                JsonObject profile = json.getAsJsonObject("profile");
                if (findByEmail(string(profile, "email")) != null) {
                    return status(409);
                }
                Account account = addAccount(string(profile, "nickname"), string(profile, "email"), null);
                account.user.language = string(profile, "language");
                account.user.facebookId = token.getUserId();
                return json(tokens(account));
            }
            case "POST auth/login/google": {
                if (string(json, "id_token") == null) {
                    return status(401);
                }
                for (Account account : accounts.values()) {
                    if (string(json, "id").equals(account.googleId)) {
                        return json(tokens(account));
                    }
                }
                // A signed-in player links the Google account to theirs; anyone else signs up first.
                if (me == null) {
                    return status(202);
                }
                me.googleId = string(json, "id");
                return json(tokens(me));
            }
            case "POST user/profile/picture": {
                if (me == null) {
                    return status(401);
                }
                me.picture = part(request, "image");
                Image picture = new Image();
                picture.path = picture.profile = image("users/" + me.user.getUid());
                me.user.profileImage = picture;
                return new MockResponse();
            }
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
                break;
        }
        for (Routes part : routes) {
            MockResponse response = part.route(this, method, path, url, json, me);
            if (response != null) {
                return response;
            }
        }
        return null;
    }

    public MetaState metaState(Account account) {
        MetaState state = new MetaState();
        state.coinAmount = account.user.getTotalCoins();
        state.diamondAmount = account.user.getDiamondAmount();
        state.remainingFreeChallengeGames = account.freeChallengeGames;
        state.remainingFreeSoloGames = account.freeSoloGames;
        state.currentGameId = account.currentGameId;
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

    public ApiResponseWithToken tokens(Account account) {
        ApiResponseWithToken tokens = new ApiResponseWithToken();
        tokens.accessToken = UUID.randomUUID().toString();
        tokens.refreshToken = issueRefreshToken(account);
        tokens.validUntil = System.currentTimeMillis() + 3600_000L;
        tokens.user = account.user;
        accessTokens.put(tokens.accessToken, account.user.getUid());
        return tokens;
    }

    /** The bytes of the named part of a multipart/form-data request. */
    public static byte[] part(RecordedRequest request, String name) {
        String boundary = "--" + request.getHeader("Content-Type").replaceFirst(".*boundary=", "");
        byte[] body = request.getBody().clone().readByteArray();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int header = text.indexOf("name=\"" + name + "\"");
        int start = text.indexOf("\r\n\r\n", header) + 4;
        return Arrays.copyOfRange(body, start, text.indexOf("\r\n" + boundary, start));
    }

    public static String string(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    public MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }

    public static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code).setBody("{}");
    }
}
