/*
 * Stand-in for the game server's tournaments (the game's backend is not part of this project): tournaments with
 * their start and end times, prize and rank bands; tournament games of GameServer's accounts on Questions.ALL (right
 * answers kept here) with their state, jokers and points; rankings computed from the games played (a player's best
 * ended game counts); the free games of the day and the game running now (meta's currentGameId, on the Account).
 * Endpoints: GET tournaments, GET tournaments/{uid}, POST tournaments/{uid} (new game), GET tournaments/featured/ranking,
 * GET tournaments/{uid}/ranking, GET tournaments/{uid}/ranking/top?limit=N, and for tournament games PATCH
 * games/{id} (start, unlock, stop, cancel), POST games/{id}/disableAutoClose, GET and POST
 * games/{id}/question/{index|extra}, POST games/{id}/question/{index|extra}/redeemFiftyFiftyJoker and
 * .../redeemExtraTimeJoker, GET games/{id}/result. Requests for other games answer null (challenges take them).
 */
package com.jalrabex.stub;

import com.google.gson.JsonObject;
import com.jalrabex.model.GameState;
import com.jalrabex.model.QuestionMetas;
import com.jalrabex.model.Tournament;
import com.jalrabex.model.TournamentRanking;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

public class TournamentRoutes implements GameServer.Routes {

    /** One prize band: ranks start..end (inclusive) win amount of prizeType, or the material prize. */
    public static class Band {
        public final int start, end;
        public final String prizeType;
        public final int amount;
        public final String material;

        public Band(int start, int end, String prizeType, int amount, String material) {
            this.start = start;
            this.end = end;
            this.prizeType = prizeType;
            this.amount = amount;
            this.material = material;
        }
    }

    public static class Event {
        public final String uid = UUID.randomUUID().toString();
        public String title;
        public String prizeType;
        public boolean featured;
        public long startsAt, endsAt;
        public boolean endedByAdmin;
        public int coinCosts, diamondsCosts;
        public final List<Band> bands = new ArrayList<>();
        /** Each player's best points of an ended game, in the order they were first reached. */
        public final Map<String, Integer> best = new LinkedHashMap<>();

        public boolean isEnded(long now) {
            return endedByAdmin || now >= endsAt;
        }

        public Band band(int rank) {
            for (Band band : bands) {
                if (band.start <= rank && rank <= band.end) {
                    return band;
                }
            }
            return null;
        }
    }

    /** One tournament game of one player. */
    public static class Game {
        public final String id = UUID.randomUUID().toString();
        public final String entryUid = UUID.randomUUID().toString();
        public final Event event;
        public final String uid;
        /** How many questions it has: the first ones of Questions.ALL. */
        public final int total;
        /** locked (no free game: needs the unlock), playable, running, ended or cancelled. */
        public String status;
        public boolean autoClose = true;
        public int index;
        public int points;
        public int correct;
        public int timeouts;
        public int jokers;
        /** Question indexes (-1: the extra question) whose fifty-fifty / time joker was redeemed. */
        public final List<Integer> fiftyFifty = new ArrayList<>();
        public final List<Integer> extraTime = new ArrayList<>();
        public Questions.Question extra;
        public boolean extraAnswered;

        Game(Event event, String uid, String status, int total) {
            this.event = event;
            this.uid = uid;
            this.status = status;
            this.total = total;
        }

        public boolean isOver() {
            return "ended".equals(status) || "cancelled".equals(status);
        }

        public Questions.Question current() {
            return index < total ? Questions.ALL.get(index) : null;
        }
    }

    public final List<Event> events = new ArrayList<>();
    public final List<Game> games = new ArrayList<>();
    /** Players whose account isn't validated yet: the tournaments answer them 403. */
    public final Set<String> unverified = new HashSet<>();
    /** Rewarded-video unlocks left today, per player (3 unless set). */
    public final Map<String, Integer> videoUnlocks = new HashMap<>();
    public int questionsPerGame = 12;
    public int[] checkpoints = {0, 4, 8};
    public long timePerQuestionMs = 10350;
    public long extraTimePerQuestionMs = 5000;
    public int jokersPerGame = 2;
    public int fiftyFiftyCost = 10;
    public int timeJokerCost = 15;
    public int extraQuestionCost = 10;

    private GameServer server;

    public TournamentRoutes() {
        long now = System.currentTimeMillis();
        Event diamonds = add("Diamond Cup", "diamonds", true, now - TimeUnit.DAYS.toMillis(1), now + TimeUnit.DAYS.toMillis(2));
        diamonds.bands.addAll(Arrays.asList(new Band(1, 1, "diamonds", 500, null), new Band(2, 3, "diamonds", 200, null),
                new Band(4, 10, "diamonds", 50, null)));
        Event coins = add("Coin Rush", "coins", false, now - TimeUnit.HOURS.toMillis(3), now + TimeUnit.HOURS.toMillis(5));
        coins.bands.addAll(Arrays.asList(new Band(1, 1, "coins", 5000, null), new Band(2, 5, "coins", 1000, null)));
        Event material = add("Smartphone Week", "material", false, now - TimeUnit.DAYS.toMillis(1), now + TimeUnit.DAYS.toMillis(6));
        material.bands.addAll(Arrays.asList(new Band(1, 1, "material", 0, "A smartphone"), new Band(2, 10, "diamonds", 100, null)));
        Event ended = add("Last Week's Cup", "coins", false, now - TimeUnit.DAYS.toMillis(8), now - TimeUnit.DAYS.toMillis(1));
        ended.bands.add(new Band(1, 3, "coins", 2000, null));
    }

    /** A tournament between the given times (ms); prize bands are added to its list. */
    public Event add(String title, String prizeType, boolean featured, long startsAt, long endsAt) {
        Event event = new Event();
        event.title = title;
        event.prizeType = prizeType;
        event.featured = featured;
        event.startsAt = startsAt;
        event.endsAt = endsAt;
        events.add(event);
        return event;
    }

    public Event event(String title) {
        for (Event event : events) {
            if (event.title.equals(title)) {
                return event;
            }
        }
        return null;
    }

    /** A game the player has ended with these points, as if played: it counts for the ranking. */
    public Game played(GameServer.Account account, Event event, int points) {
        Game game = new Game(event, account.user.getUid(), "ended", questionsPerGame);
        game.points = points;
        game.index = game.total;
        games.add(game);
        record(game);
        return game;
    }

    /** A game the player started and left: running at its first question, meta's currentGameId. */
    public Game running(GameServer.Account account, Event event) {
        Game game = new Game(event, account.user.getUid(), "running", questionsPerGame);
        games.add(game);
        account.currentGameId = game.id;
        return game;
    }

    @Override
    public MockResponse route(GameServer server, String method, String path, HttpUrl url, JsonObject json,
                              GameServer.Account me) {
        synchronized (server) {
            this.server = server;
            String[] p = path.split("/");
            long now = System.currentTimeMillis();
            if (p[0].equals("tournaments")) {
                if (p.length == 1 && method.equals("GET")) {
                    if (unverified.contains(me.user.getUid())) {
                        return error(403, "notVerified");
                    }
                    return list(me, "true".equals(url.queryParameter("includeRecentlyEnded")), now);
                }
                if (p.length == 3 && p[1].equals("featured") && p[2].equals("ranking") && method.equals("GET")) {
                    List<TournamentRanking> mine = new ArrayList<>();
                    for (Event event : events) {
                        TournamentRanking ranking = rankingOf(event, me, now);
                        if (event.featured && !event.isEnded(now) && ranking != null) {
                            mine.add(ranking);
                        }
                    }
                    return rankings(mine);
                }
                Event event = p.length >= 2 ? find(p[1]) : null;
                if (event == null) {
                    return p.length == 2 && method.equals("POST") ? error(404, "notFound") : null;
                }
                if (p.length == 2 && method.equals("GET")) {
                    JsonObject details = new JsonObject();
                    details.add("tournament", server.gson.toJsonTree(tournament(event, me, now)));
                    return server.json(details);
                }
                if (p.length == 2 && method.equals("POST")) {
                    return newGame(event, me, now);
                }
                if (p.length == 3 && p[2].equals("ranking") && method.equals("GET")) {
                    JsonObject ranking = new JsonObject();
                    ranking.add("ranking", server.gson.toJsonTree(rankingOf(event, me, now)));
                    return server.json(ranking);
                }
                if (p.length == 4 && p[2].equals("ranking") && p[3].equals("top") && method.equals("GET")) {
                    String limit = url.queryParameter("limit");
                    List<TournamentRanking> all = ranking(event, now);
                    return rankings(all.subList(0, Math.min(all.size(), limit != null ? Integer.parseInt(limit) : 10)));
                }
                return null;
            }
            if (p[0].equals("games") && p.length >= 2) {
                Game game = game(p[1], me);
                if (game == null) {
                    return null;
                }
                if (p.length == 2 && method.equals("PATCH")) {
                    return patch(game, me, json.getAsJsonObject("gameState").get("status").getAsString());
                }
                if (p.length == 3 && p[2].equals("disableAutoClose") && method.equals("POST")) {
                    game.autoClose = false;
                    return server.json(gameResponse(game, me, null, null));
                }
                if (p.length == 3 && p[2].equals("result") && method.equals("GET")) {
                    return result(game, me);
                }
                if (p.length >= 4 && p[2].equals("question")) {
                    boolean extra = p[3].equals("extra");
                    if (!"running".equals(game.status) || (!extra && Integer.parseInt(p[3]) != game.index)
                            || (extra ? game.extra == null && !method.equals("GET") : game.current() == null)) {
                        return GameServer.status(403);
                    }
                    if (p.length == 5 && method.equals("POST")) {
                        return joker(game, me, extra ? -1 : game.index, p[4]);
                    }
                    if (p.length == 4 && method.equals("GET")) {
                        return extra ? extraQuestion(game, me) : server.json(gameResponse(game, me, game.current(), null));
                    }
                    if (p.length == 4 && method.equals("POST")) {
                        JsonObject answer = json.getAsJsonObject("answer");
                        return answer(game, me, extra, answer.get("chosenAnswer").getAsInt(), answer.get("timeRequired").getAsInt());
                    }
                }
            }
            return null;
        }
    }

    public Event find(String uid) {
        for (Event event : events) {
            if (event.uid.equals(uid)) {
                return event;
            }
        }
        return null;
    }

    /** The player's tournament game of this id; null for any other game. */
    public Game game(String id, GameServer.Account me) {
        for (Game game : games) {
            if (game.id.equals(id) && game.uid.equals(me.user.getUid())) {
                return game;
            }
        }
        return null;
    }

    private MockResponse list(GameServer.Account me, boolean includeRecentlyEnded, long now) {
        ArrayList<Tournament> list = new ArrayList<>();
        for (Event event : events) {
            boolean recent = now - event.endsAt < TimeUnit.DAYS.toMillis(3);
            if (event.startsAt <= now && (!event.isEnded(now) || (includeRecentlyEnded && recent))) {
                list.add(tournament(event, me, now));
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("limit", 100);
        response.addProperty("offset", 0);
        response.addProperty("count", list.size());
        response.addProperty("moreAvailable", false);
        response.add("tournaments", server.gson.toJsonTree(list));
        return server.json(response);
    }

    public Tournament tournament(Event event, GameServer.Account me, long now) {
        Tournament tournament = new Tournament();
        boolean ended = event.isEnded(now);
        tournament.uid = event.uid;
        tournament.title = event.title;
        tournament.description = event.title + ": the best players of the tournament win its prizes.";
        tournament.shortDescription = event.title;
        tournament.status = event.endedByAdmin ? "endedByAdmin" : ended ? "ended" : "running";
        tournament.isFeatured = event.featured;
        tournament.duration = (int) ((event.endsAt - event.startsAt) / 1000);
        tournament.startedAt = new Date(event.startsAt);
        tournament.endedAt = ended ? new Date(Math.min(now, event.endsAt)) : null;
        tournament.timeRemaining = ended ? 0 : (int) ((event.endsAt - now) / 1000);
        tournament.coinCosts = event.coinCosts;
        tournament.diamondsCosts = event.diamondsCosts;
        tournament.prizeType = event.prizeType;
        tournament.mainPrize = tournament.new MainPrize();
        tournament.mainPrize.prizeType = event.prizeType;
        tournament.ranks = new ArrayList<>();
        int sorting = 0;
        for (Band band : event.bands) {
            Tournament.TournamentRank rank = tournament.new TournamentRank();
            rank.sorting = sorting++;
            rank.startRanking = band.start;
            rank.endRanking = band.end;
            rank.prizeType = band.prizeType;
            rank.prizeAmount = band.amount;
            rank.materialPrize = band.material;
            tournament.ranks.add(rank);
            if (band.start == 1) {
                tournament.mainPrize.prizeAmount = band.amount;
                tournament.mainPrize.materialPrize = band.material;
            }
        }
        TournamentRanking mine = rankingOf(event, me, now);
        tournament.hasWon = ended && mine != null && event.band(mine.ranking) != null;
        return tournament;
    }

    /** Everyone with an ended game, best points first; equal points share a rank (1, 1, 3). */
    public List<TournamentRanking> ranking(Event event, long now) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(event.best.entrySet());
        entries.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
        List<TournamentRanking> list = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            int points = entries.get(i).getValue();
            int rank = i > 0 && list.get(i - 1).points == points ? list.get(i - 1).ranking : i + 1;
            TournamentRanking ranking = new TournamentRanking(event.uid, rank, points);
            ranking.user = server.publicUser(server.accounts.get(entries.get(i).getKey()));
            Band band = event.band(rank);
            if (event.isEnded(now) && band != null) {
                ranking.payout = new Tournament().new MainPrize();
                ranking.payout.prizeType = band.prizeType;
                ranking.payout.prizeAmount = band.amount;
                ranking.payout.materialPrize = band.material;
            }
            list.add(ranking);
        }
        return list;
    }

    public TournamentRanking rankingOf(Event event, GameServer.Account me, long now) {
        for (TournamentRanking ranking : ranking(event, now)) {
            if (ranking.user.getUid().equals(me.user.getUid())) {
                return ranking;
            }
        }
        return null;
    }

    private MockResponse rankings(List<TournamentRanking> list) {
        JsonObject response = new JsonObject();
        response.add("rankings", server.gson.toJsonTree(list));
        return server.json(response);
    }

    /**
     * A new game: refused for an ended tournament, while another game is current, or without the entry costs. A
     * free game of the day (or a VIP player) plays at once; otherwise the game waits for its unlock (a rewarded
     * video) while unlocks are left, and after that none is made.
     */
    private MockResponse newGame(Event event, GameServer.Account me, long now) {
        if (event.isEnded(now)) {
            return error(403, "alreadyEnded");
        }
        if (me.currentGameId != null) {
            return error(403, "alreadyRunning");
        }
        if (me.user.getTotalCoins() < event.coinCosts || me.user.getDiamondAmount() < event.diamondsCosts) {
            return error(403, "notEnoughCurrency");
        }
        String status;
        if (me.user.isVIP() || me.freeSoloGames > 0) {
            status = "playable";
        } else if (videoUnlocks.getOrDefault(me.user.getUid(), 3) > 0) {
            status = "locked";
        } else {
            return error(403, "noFreeGamesRemaining");
        }
        if (!me.user.isVIP() && me.freeSoloGames > 0) {
            me.freeSoloGames--;
        }
        me.user.setTotalCoins(me.user.getTotalCoins() - event.coinCosts);
        me.user.diamondAmount -= event.diamondsCosts;
        for (Game game : games) {
            if (game.uid.equals(me.user.getUid()) && "locked".equals(game.status)) {
                game.status = "cancelled";
            }
        }
        Game game = new Game(event, me.user.getUid(), status, questionsPerGame);
        games.add(game);
        if (status.equals("playable")) {
            me.currentGameId = game.id;
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", game.entryUid);
        entry.addProperty("gameUid", game.id);
        entry.addProperty("status", status);
        entry.add("gameState", server.gson.toJsonTree(state(game)));
        JsonObject response = new JsonObject();
        response.add("tournamentGame", entry);
        return server.json(response);
    }

    private MockResponse patch(Game game, GameServer.Account me, String status) {
        switch (status) {
            case "running":
                if (!"playable".equals(game.status) && !"running".equals(game.status)) {
                    return GameServer.status(403);
                }
                break;
            case "playable":
                if (!"locked".equals(game.status)) {
                    return GameServer.status(403);
                }
                videoUnlocks.put(me.user.getUid(), videoUnlocks.getOrDefault(me.user.getUid(), 3) - 1);
                me.currentGameId = game.id;
                break;
            case "ended":
                if (!"running".equals(game.status)) {
                    return GameServer.status(403);
                }
                break;
            case "cancelled":
                if (game.isOver()) {
                    return GameServer.status(403);
                }
                break;
            default:
                return GameServer.status(400);
        }
        game.status = status;
        if (game.isOver()) {
            me.currentGameId = game.id.equals(me.currentGameId) ? null : me.currentGameId;
            record(game);
        }
        return server.json(gameResponse(game, me, null, null));
    }

    /** An ended game's points count for the ranking when they beat the player's best. */
    private void record(Game game) {
        if ("ended".equals(game.status) && game.points >= game.event.best.getOrDefault(game.uid, 0)) {
            game.event.best.put(game.uid, game.points);
        }
    }

    private static int pointsOf(Questions.Question question) {
        return "hard".equals(question.difficulty) ? 300 : "medium".equals(question.difficulty) ? 200 : 100;
    }

    /**
     * Scores one answer from the request: right, and within the question's time (more after the time joker);
     * easy 100, medium 200, hard 300 points. The extra question doesn't move the game on.
     */
    private MockResponse answer(Game game, GameServer.Account me, boolean extra, int chosenAnswer, int timeRequired) {
        Questions.Question question = extra ? game.extra : game.current();
        int at = extra ? -1 : game.index;
        long limit = timePerQuestionMs + (game.extraTime.contains(at) ? extraTimePerQuestionMs : 0);
        boolean inTime = chosenAnswer >= 0 && timeRequired <= limit;
        boolean correct = inTime && chosenAnswer == question.right;
        int points = correct ? pointsOf(question) : 0;
        game.points += points;
        if (correct) {
            game.correct++;
        }
        if (!inTime) {
            game.timeouts++;
        }
        if (extra) {
            game.extra = null;
            game.extraAnswered = true;
        } else {
            game.index++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isCorrect", correct);
        answer.addProperty("answeredInTime", inTime);
        answer.addProperty("answerTimeMs", timeRequired);
        answer.addProperty("chosenAnswer", chosenAnswer);
        answer.addProperty("correctAnswer", question.right);
        answer.addProperty("points", points);
        JsonObject response = gameResponse(game, me, question, at);
        response.getAsJsonObject("question").addProperty("isExtraQuestion", extra);
        response.add("answer", answer);
        return server.json(response);
    }

    /** The second chance, once a game, for diamonds: a spare question of the last question's difficulty. */
    private MockResponse extraQuestion(Game game, GameServer.Account me) {
        if (game.extra == null) {
            if (game.extraAnswered || game.index == 0) {
                return GameServer.status(403);
            }
            if (me.user.getDiamondAmount() < extraQuestionCost) {
                return GameServer.status(426);
            }
            me.user.diamondAmount -= extraQuestionCost;
            String difficulty = Questions.ALL.get(game.index - 1).difficulty;
            for (Questions.Question spare : Questions.SPARE) {
                if (spare.difficulty.equals(difficulty)) {
                    game.extra = spare;
                }
            }
        }
        JsonObject response = gameResponse(game, me, game.extra, -1);
        response.getAsJsonObject("question").addProperty("isExtraQuestion", true);
        return server.json(response);
    }

    /** A joker on the shown question: 425 when none is left or it was used here, 426 without the diamonds. */
    private MockResponse joker(Game game, GameServer.Account me, int at, String which) {
        List<Integer> used;
        int cost;
        if (which.equals("redeemFiftyFiftyJoker")) {
            used = game.fiftyFifty;
            cost = fiftyFiftyCost;
        } else if (which.equals("redeemExtraTimeJoker")) {
            used = game.extraTime;
            cost = timeJokerCost;
        } else {
            return null;
        }
        if (game.jokers >= jokersPerGame || used.contains(at)) {
            return GameServer.status(425);
        }
        if (me.user.getDiamondAmount() < cost) {
            return GameServer.status(426);
        }
        me.user.diamondAmount -= cost;
        game.jokers++;
        used.add(at);
        JsonObject response = gameResponse(game, me, at == -1 ? game.extra : game.current(), at);
        response.getAsJsonObject("question").addProperty("isExtraQuestion", at == -1);
        return server.json(response);
    }

    private MockResponse result(Game game, GameServer.Account me) {
        JsonObject result = new JsonObject();
        result.addProperty("coinAmount", 0);
        result.addProperty("countCorrectQuestions", game.correct);
        result.addProperty("countRedeemedJokers", game.jokers);
        result.addProperty("countResolvedQuestions", game.index);
        result.addProperty("countTimeoutQuestions", game.timeouts);
        result.addProperty("countTotalJokers", jokersPerGame);
        result.addProperty("countTotalQuestions", game.total);
        result.addProperty("totalPoints", game.points);
        result.addProperty("tournamentUid", game.event.uid);
        JsonObject response = new JsonObject();
        response.add("result", result);
        response.add("metaState", server.gson.toJsonTree(server.metaState(me)));
        return server.json(response);
    }

    public GameState state(Game game) {
        GameState state = new GameState(game.status);
        state.gameId = game.id;
        state.type = GameState.TYPE_TOURNAMENT;
        state.countTotalQuestions = game.total;
        state.currentQuestionIndex = game.index;
        state.totalPoints = game.points;
        state.countRedeemedJokers = game.jokers;
        state.countTotalJokers = jokersPerGame;
        state.timePerQuestionMs = timePerQuestionMs;
        state.extraTimePerQuestionMs = extraTimePerQuestionMs;
        state.checkpoints = checkpoints;
        state.questionMetas = new QuestionMetas();
        state.questionMetas.difficulties = new String[game.total];
        for (int i = 0; i < game.total; i++) {
            state.questionMetas.difficulties[i] = Questions.ALL.get(i).difficulty;
        }
        return state;
    }

    /** The game's state and the player's meta state, with the question when one is given (at: its place). */
    private JsonObject gameResponse(Game game, GameServer.Account me, Questions.Question question, Integer at) {
        JsonObject response = new JsonObject();
        if (question != null) {
            int shownAt = at != null ? at : game.index;
            String[] answers = question.answers.clone();
            if (game.fiftyFifty.contains(shownAt)) {
                // two wrong answers go: the right one stays with the wrong one after it
                int kept = (question.right + 1) % answers.length;
                for (int i = 0; i < answers.length; i++) {
                    if (i != question.right && i != kept) {
                        answers[i] = "";
                    }
                }
            }
            JsonObject shown = new JsonObject();
            shown.add("category", server.gson.toJsonTree(Questions.category(server, question)));
            shown.addProperty("categoryText", Questions.category(server, question).getName());
            shown.addProperty("isExtraQuestion", false);
            shown.addProperty("difficulty", question.difficulty);
            shown.addProperty("questionText", question.text);
            shown.add("answers", server.gson.toJsonTree(answers));
            response.add("question", shown);
        }
        response.add("gameState", server.gson.toJsonTree(state(game)));
        response.add("metaState", server.gson.toJsonTree(server.metaState(me)));
        return response;
    }

    private MockResponse error(int code, String type) {
        JsonObject error = new JsonObject();
        error.addProperty("type", type);
        return server.json(error).setResponseCode(code);
    }
}
