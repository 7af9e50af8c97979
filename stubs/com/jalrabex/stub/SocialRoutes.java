/*
 * Part of the stand-in game server (see GameServer): the all-time ranking, friendships and friend requests, referred
 * users, and the profile changes (PATCH user/profile), answered from the accounts in GameServer.
 */
package com.jalrabex.stub;

import com.google.gson.JsonObject;
import com.jalrabex.model.AllTimeTopResponse;
import com.jalrabex.model.FriendsSearchResultResponse;
import com.jalrabex.model.PublicUser;
import com.jalrabex.model.User;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

public class SocialRoutes implements GameServer.Routes {

    /** A friend request as the server got it: who asked whom. */
    public static class FriendRequest {
        public final String inviterUid, invitedUid;

        FriendRequest(String inviterUid, String invitedUid) {
            this.inviterUid = inviterUid;
            this.invitedUid = invitedUid;
        }
    }

    /** A player who joined through another's invitation, and when. */
    public static class Referral {
        public final String inviterUid, invitedUid;
        public final Instant joinedAt;

        Referral(String inviterUid, String invitedUid, Instant joinedAt) {
            this.inviterUid = inviterUid;
            this.invitedUid = invitedUid;
            this.joinedAt = joinedAt;
        }
    }

    public static final int RANKING_SIZE = 100;

    public final List<FriendRequest> friendRequests = new CopyOnWriteArrayList<>();
    public final List<Referral> referrals = new CopyOnWriteArrayList<>();

    /** Records that invited joined through inviter's invitation at the given time. */
    public void refer(GameServer.Account inviter, GameServer.Account invited, Instant joinedAt) {
        referrals.add(new Referral(inviter.user.getUid(), invited.user.getUid(), joinedAt));
    }

    /** Makes two players friends of each other. */
    public static void befriend(GameServer.Account a, GameServer.Account b) {
        if (!a.friends.contains(b.user.getUid())) {
            a.friends.add(b.user.getUid());
        }
        if (!b.friends.contains(a.user.getUid())) {
            b.friends.add(a.user.getUid());
        }
    }

    @Override
    public MockResponse route(GameServer server, String method, String path, HttpUrl url, JsonObject json,
            GameServer.Account me) {
        String[] p = path.split("/");
        switch (method + " " + path) {
            case "GET rankings/top":
                return server.json(topPlayers(server));
            case "GET friends/query":
                return searchPlayers(server, url.queryParameter("filter"), me);
            case "POST friends/request":
                return requestFriend(server, json, me);
            case "GET referredUsers":
                return referredUsers(server, url.queryParameter("since"), me);
            case "PATCH user/profile":
                return patchProfile(server, json, me);
            default:
                break;
        }
        if (method.equals("DELETE") && p.length == 2 && p[0].equals("friends")) {
            GameServer.Account friend = server.accounts.get(p[1]);
            if (friend == null || !me.friends.contains(p[1])) {
                return GameServer.status(404);
            }
            me.friends.remove(p[1]);
            friend.friends.remove(me.user.getUid());
            return server.json(new JsonObject());
        }
        return null;
    }

    private AllTimeTopResponse topPlayers(GameServer server) {
        List<GameServer.Account> players = new ArrayList<>(server.accounts.values());
        players.sort((a, b) -> Long.compare(b.user.getTotalCoins(), a.user.getTotalCoins()));
        AllTimeTopResponse top = new AllTimeTopResponse();
        top.data = new ArrayList<>();
        for (GameServer.Account player : players.subList(0, Math.min(RANKING_SIZE, players.size()))) {
            AllTimeTopResponse.AllTimeItem item = new AllTimeTopResponse.AllTimeItem();
            item.user = server.publicUser(player);
            item.rank = new AllTimeTopResponse.AllTimeRanking();
            item.rank.totalCoins = player.user.getTotalCoins();
            top.data.add(item);
        }
        return top;
    }

    private MockResponse searchPlayers(GameServer server, String filter, GameServer.Account me) {
        if (filter == null || filter.trim().isEmpty()) {
            return GameServer.status(400);
        }
        FriendsSearchResultResponse result = new FriendsSearchResultResponse();
        result.users = new ArrayList<>();
        for (GameServer.Account account : server.accounts.values()) {
            if (account != me && account.user.getNickname() != null
                    && account.user.getNickname().toLowerCase().contains(filter.trim().toLowerCase())) {
                result.users.add(server.publicUser(account));
            }
        }
        result.total = result.users.size();
        return server.json(result);
    }

    private MockResponse requestFriend(GameServer server, JsonObject json, GameServer.Account me) {
        String invitedUid = GameServer.string(json, "invitedUid");
        if (!me.user.getUid().equals(GameServer.string(json, "inviterUid"))) {
            return GameServer.status(403);
        }
        GameServer.Account invited = invitedUid == null ? null : server.accounts.get(invitedUid);
        if (invited == null) {
            return GameServer.status(404);
        }
        if (invited == me || me.friends.contains(invitedUid)) {
            return GameServer.status(409);
        }
        friendRequests.add(new FriendRequest(me.user.getUid(), invitedUid));
        befriend(me, invited);
        return server.json(new JsonObject());
    }

    private MockResponse referredUsers(GameServer server, String since, GameServer.Account me) {
        Instant from = Instant.parse(since);
        List<PublicUser> users = new ArrayList<>();
        for (Referral referral : referrals) {
            if (referral.inviterUid.equals(me.user.getUid()) && referral.joinedAt.isAfter(from)) {
                users.add(server.publicUser(server.accounts.get(referral.invitedUid)));
            }
        }
        return server.json(users);
    }

    private MockResponse patchProfile(GameServer server, JsonObject json, GameServer.Account me) {
        User user = me.user;
        String nickname = GameServer.string(json, "nickname");
        if (nickname != null && !nickname.equals(user.getNickname())) {
            if (!user.isCanChangeNickname()) {
                return GameServer.status(403);
            }
            if (nickname.trim().isEmpty()) {
                return GameServer.status(400);
            }
            user.setNickname(nickname);
        }
        if (GameServer.string(json, "language") != null) {
            user.language = GameServer.string(json, "language");
        }
        if (GameServer.string(json, "paypalId") != null) {
            user.paypalId = GameServer.string(json, "paypalId");
        }
        if (json.has("notifyDailyWin")) {
            user.notifyDailyWin = json.get("notifyDailyWin").getAsBoolean();
        }
        if (json.has("notifyChallengeRequest")) {
            user.notifyChallengeRequest = json.get("notifyChallengeRequest").getAsBoolean();
        }
        if (json.has("notifyChallengeFinished")) {
            user.notifyChallengeFinished = json.get("notifyChallengeFinished").getAsBoolean();
        }
        return server.json(user);
    }
}
