/*
 * Part of the stand-in game server (see GameServer): prizes to redeem for coins, the coin transactions of each
 * player, and the daily rewarded-ad allowance. Coins are the accounts' own (GameServer.Account.user), so a redeem
 * or an ad reward changes the balance that meta and the profile report.
 */
package com.jalrabex.stub;

import com.google.gson.JsonObject;
import com.jalrabex.model.AdvertisementRedeemResponse;
import com.jalrabex.model.AdvertisingData;
import com.jalrabex.model.AdvertisingDataResponse;
import com.jalrabex.model.RedeemOptionItem;
import com.jalrabex.model.RedeemOptionResponse;
import com.jalrabex.model.RedeemResponse;
import com.jalrabex.model.TransactionListItem;
import com.jalrabex.model.TransactionListResponse;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

public class PrizeRoutes implements GameServer.Routes {

    public final List<RedeemOptionItem> options = new ArrayList<>();
    /** Each player's transactions, newest first. */
    public final Map<String, List<TransactionListItem>> transactions = new HashMap<>();
    /** Rewarded ads a player may redeem per day, and what one brings, by reward type ("coins", "diamonds"). */
    public final Map<String, Integer> perDay = new HashMap<>();
    public final Map<String, Integer> reward = new HashMap<>();
    /** Ads redeemed on the day in redeemedOn, by player and reward type. */
    public final Map<String, Map<String, Integer>> redeemedToday = new HashMap<>();
    public final Map<String, LocalDate> redeemedOn = new HashMap<>();
    /** Requests ("GET stats/transactions") whose connection drops while they are listed, as on a lost network. */
    public final Set<String> dropped = new HashSet<>();

    public PrizeRoutes() {
        options.add(option("paypal-10", "paypal", "10 EUR to your PayPal account", 1000, "EUR", 10));
        options.add(option("coupon-5", "coupon", "5 EUR voucher", 500, "EUR", 5));
        perDay.put(AdvertisementRedeemResponse.COINS, 3);
        perDay.put(AdvertisementRedeemResponse.DIAMONDS, 1);
        reward.put(AdvertisementRedeemResponse.COINS, 10);
        reward.put(AdvertisementRedeemResponse.DIAMONDS, 2);
    }

    public static RedeemOptionItem option(String id, String type, String info, int coins, String currency, int amount) {
        RedeemOptionItem item = new RedeemOptionItem();
        item.redeemOptionId = id;
        item.type = type;
        item.info = info;
        item.coinAmount = coins;
        item.exchangeCurrency = currency;
        item.exchangeCurrencyAmount = amount;
        return item;
    }

    @Override
    public MockResponse route(GameServer server, String method, String path, HttpUrl url, JsonObject json,
                              GameServer.Account me) {
        if (dropped.contains(method + " " + path)) {
            return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
        }
        if (method.equals("POST") && path.startsWith("redeem/transactions/")) {
            return redeem(server, me, path.substring("redeem/transactions/".length()));
        }
        switch (method + " " + path) {
            case "GET redeem/options":
                for (RedeemOptionItem item : options) {
                    if (item.imageUrl == null) {
                        item.imageUrl = url.resolve("/images/" + item.redeemOptionId + ".png").toString();
                    }
                }
                RedeemOptionResponse list = new RedeemOptionResponse();
                list.setRedeemOptions(options);
                return server.json(list);
            case "GET stats/transactions":
                TransactionListResponse response = new TransactionListResponse();
                List<TransactionListItem> mine = transactionsOf(me);
                response.transactions = mine.toArray(new TransactionListItem[0]);
                response.total = mine.size();
                response.limit = mine.size();
                return server.json(response);
            case "GET advertisements/redeem":
                AdvertisingDataResponse state = new AdvertisingDataResponse();
                state.coins = availability(me, AdvertisementRedeemResponse.COINS);
                state.diamonds = availability(me, AdvertisementRedeemResponse.DIAMONDS);
                return server.json(state);
            case "POST advertisements/redeem":
                return redeemAd(server, me, GameServer.string(json, "type"));
            default:
                return null;
        }
    }

    /** 404 unknown option, 460 PayPal option without a PayPal id, 402 not enough coins; else the coins are booked. */
    private MockResponse redeem(GameServer server, GameServer.Account me, String optionId) {
        RedeemOptionItem option = null;
        for (RedeemOptionItem item : options) {
            if (item.redeemOptionId.equals(optionId)) {
                option = item;
            }
        }
        if (option == null) {
            return GameServer.status(404);
        }
        if (option.isPaypal() && (me.user.paypalId == null || me.user.paypalId.isEmpty())) {
            return GameServer.status(460);
        }
        if (me.user.getTotalCoins() < option.coinAmount) {
            return GameServer.status(402);
        }
        book(me, TransactionListItem.TYPE_REDEEM_OPENED, -option.coinAmount);
        RedeemResponse response = new RedeemResponse();
        response.redeemOptionId = option.redeemOptionId;
        return server.json(response);
    }

    /** 400 unknown type, 429 when today's ads of that type are used up; else the reward is booked. */
    private MockResponse redeemAd(GameServer server, GameServer.Account me, String type) {
        if (!perDay.containsKey(type)) {
            return GameServer.status(400);
        }
        if (!availability(me, type).isAdAvailableToday()) {
            return GameServer.status(429);
        }
        Map<String, Integer> today = redeemedToday.get(me.user.getUid());
        today.put(type, today.getOrDefault(type, 0) + 1);
        int amount = reward.get(type);
        if (type.equals(AdvertisementRedeemResponse.COINS)) {
            book(me, TransactionListItem.TYPE_ADVERTISMENT, amount);
        } else {
            me.user.diamondAmount += amount;
        }
        return server.json(new AdvertisementRedeemResponse(type, amount));
    }

    public AdvertisingData availability(GameServer.Account me, String type) {
        String uid = me.user.getUid();
        if (!LocalDate.now().equals(redeemedOn.get(uid))) {
            redeemedOn.put(uid, LocalDate.now());
            redeemedToday.put(uid, new HashMap<>());
        }
        return new AdvertisingData(perDay.get(type), redeemedToday.get(uid).getOrDefault(type, 0));
    }

    /** Adds coins (negative: takes them) to the player's balance and records the transaction. */
    public TransactionListItem book(GameServer.Account account, String type, int coins) {
        account.user.setTotalCoins(account.user.getTotalCoins() + coins);
        TransactionListItem item = new TransactionListItem();
        item.type = type;
        item.coinAmount = coins;
        item.timestamp = System.currentTimeMillis();
        transactionsOf(account).add(0, item);
        return item;
    }

    public List<TransactionListItem> transactionsOf(GameServer.Account account) {
        return transactions.computeIfAbsent(account.user.getUid(), uid -> new ArrayList<>());
    }
}
