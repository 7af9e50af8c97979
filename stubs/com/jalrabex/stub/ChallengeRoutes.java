/*
 * Stand-in for the game server's challenges (the game's backend is not part of this project): challenges between two
 * accounts of GameServer, each player with a game of his own on the same questions (Questions.ALL, right answers kept
 * here), the stakes taken from and paid to the accounts' coins, and the results. Endpoints: POST/GET challenges,
 * PATCH challenges/{gameId}/answerrequest, GET challenges/{gameId}/results, and for the games of challenges PATCH
 * games/{gameId} (start, unlock, stop, cancel), GET and POST games/{gameId}/question/{index}. Requests for other
 * games answer null, so another part (tournaments) can take them.
 */
package com.jalrabex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrabex.model.Category;
import com.jalrabex.model.ChallengeListItem;
import com.jalrabex.model.GameState;
import com.jalrabex.model.QuestionMetas;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

public class ChallengeRoutes implements GameServer.Routes {

    /** One player's game of a challenge. */
    public static class Game {
        public final String id = UUID.randomUUID().toString();
        public final String uid;
        public final List<Questions.Question> questions;
        /** created (locked, or not accepted yet), playable, running, ended or cancelled. */
        public String status;
        public int index;
        public int correct;
        public int timeouts;
        public int points;

        Game(String uid, List<Questions.Question> questions, String status) {
            this.uid = uid;
            this.questions = questions;
            this.status = status;
        }

        public boolean isOver() {
            return "ended".equals(status) || "cancelled".equals(status);
        }

        /** The question the player is at, or null past the last one. */
        public Questions.Question current() {
            return index < questions.size() ? questions.get(index) : null;
        }
    }

    public static class Challenge {
        public GameServer.Account initiator;
        public GameServer.Account opponent;
        public Game initiatorGame;
        public Game opponentGame;
        public int coinAmount;
        public boolean free;
        public Integer categoryId;
        public boolean accepted;
        public boolean declined;
        public boolean settled;

        public Game gameOf(String uid) {
            return initiator.user.getUid().equals(uid) ? initiatorGame : opponentGame;
        }

        public Game versusGameOf(String uid) {
            return initiator.user.getUid().equals(uid) ? opponentGame : initiatorGame;
        }

        public GameServer.Account versusOf(String uid) {
            return initiator.user.getUid().equals(uid) ? opponent : initiator;
        }
    }

    public final List<Challenge> challenges = new ArrayList<>();
    /** Accounts whose e-mail address is not confirmed: creating a challenge answers 480. */
    public final Set<String> unverified = new HashSet<>();
    public int questionsPerGame = 5;
    /** The time a question may take, as the app counts it (12.35 s less the 2 s it is read). */
    public long timePerQuestionMs = 10350;
    public int pointsPerRightAnswer = 10;

    private GameServer server;

    @Override
    public MockResponse route(GameServer server, String method, String path, HttpUrl url, JsonObject json,
                              GameServer.Account me) {
        synchronized (server) {
            this.server = server;
            String[] p = path.split("/");
            if (p[0].equals("challenges")) {
                if (p.length == 1 && method.equals("POST")) {
                    return create(me, json);
                }
                if (p.length == 1 && method.equals("GET")) {
                    return list(me);
                }
                Challenge challenge = p.length == 3 ? find(p[1], me) : null;
                if (challenge == null) {
                    return null;
                }
                if (p[2].equals("answerrequest") && method.equals("PATCH")) {
                    return answerRequest(challenge, me, json.get("accept").getAsBoolean());
                }
                if (p[2].equals("results") && method.equals("GET")) {
                    return server.json(results(challenge, me));
                }
                return null;
            }
            if (p[0].equals("games") && p.length >= 2) {
                Challenge challenge = find(p[1], me);
                if (challenge == null) {
                    return null;
                }
                Game game = challenge.gameOf(me.user.getUid());
                if (p.length == 2 && method.equals("PATCH")) {
                    return patchGame(challenge, game, me, json.getAsJsonObject("gameState").get("status").getAsString());
                }
                if (p.length == 4 && p[2].equals("question") && p[3].matches("\\d+")) {
                    int index = Integer.parseInt(p[3]);
                    if (game.current() == null || index != game.index || !"running".equals(game.status)) {
                        return GameServer.status(403);
                    }
                    if (method.equals("GET")) {
                        return server.json(gameResponse(game, me, null));
                    }
                    if (method.equals("POST")) {
                        JsonObject answer = json.getAsJsonObject("answer");
                        Questions.Question question = game.current();
                        JsonObject result = answer(challenge, game, answer.get("chosenAnswer").getAsInt(),
                                answer.get("timeRequired").getAsInt());
                        return server.json(gameResponse(game, me, question, result));
                    }
                }
            }
            return null;
        }
    }

    /** The challenge in which the account plays the given game; null for other games. */
    public Challenge find(String gameId, GameServer.Account me) {
        for (Challenge challenge : challenges) {
            Game game = challenge.gameOf(me.user.getUid());
            if (game != null && game.id.equals(gameId) && !challenge.declined
                    && (challenge.initiator == me || challenge.opponent == me)) {
                return challenge;
            }
        }
        return null;
    }

    /** A new challenge, as POST challenges makes it; the stake of a bet is taken from the initiator at once. */
    public Challenge challenge(GameServer.Account initiator, GameServer.Account opponent, int coinAmount, boolean free,
                               Integer categoryId) {
        Challenge challenge = new Challenge();
        challenge.initiator = initiator;
        challenge.opponent = opponent;
        challenge.coinAmount = coinAmount;
        challenge.free = free;
        challenge.categoryId = categoryId;
        List<Questions.Question> questions = new ArrayList<>();
        for (Questions.Question question : Questions.ALL) {
            // category 1 is the mixed one: questions of every category
            if (questions.size() < questionsPerGame
                    && (categoryId == null || categoryId == 1 || question.categoryId == categoryId)) {
                questions.add(question);
            }
        }
        // a free game is unlocked by the app after its rewarded video; a bet is playable at once
        challenge.initiatorGame = new Game(initiator.user.getUid(), questions, free ? "created" : "playable");
        challenge.opponentGame = new Game(opponent.user.getUid(), questions, "created");
        if (free) {
            initiator.freeChallengeGames--;
        } else {
            initiator.user.setTotalCoins(initiator.user.getTotalCoins() - coinAmount);
        }
        challenges.add(0, challenge);
        return challenge;
    }

    private MockResponse create(GameServer.Account me, JsonObject json) {
        boolean free = json.has("free") && json.get("free").getAsBoolean();
        int coinAmount = json.get("coinAmount").getAsInt();
        String opponentId = GameServer.string(json, "opponentId");
        Integer categoryId = json.has("categoryId") && !json.get("categoryId").isJsonNull()
                ? json.get("categoryId").getAsInt() : null;
        if (unverified.contains(me.user.getUid())) {
            return GameServer.status(480);
        }
        if (free && me.freeChallengeGames <= 0) {
            return GameServer.status(403);
        }
        for (Challenge challenge : challenges) {
            Game game = challenge.gameOf(me.user.getUid());
            if ((challenge.initiator == me || challenge.opponent == me) && "running".equals(game.status)) {
                return GameServer.status(403);
            }
        }
        if (!free && me.user.getTotalCoins() < coinAmount) {
            return GameServer.status(470);
        }
        GameServer.Account opponent = null;
        if (opponentId != null) {
            opponent = opponentId.equals(me.user.getUid()) ? null : server.accounts.get(opponentId);
        } else {
            // a random opponent: the first other player who can pay the stake
            for (GameServer.Account account : server.accounts.values()) {
                if (opponent == null && account != me && (free || account.user.getTotalCoins() >= coinAmount)) {
                    opponent = account;
                }
            }
        }
        if (opponent == null) {
            return GameServer.status(404);
        }
        if (!free && opponent.user.getTotalCoins() < coinAmount) {
            return GameServer.status(471);
        }
        Challenge challenge = challenge(me, opponent, coinAmount, free, categoryId);
        return server.json(challengeResponse(challenge, me));
    }

    private MockResponse list(GameServer.Account me) {
        List<ChallengeListItem> items = new ArrayList<>();
        for (Challenge challenge : challenges) {
            if (challenge.declined || (challenge.initiator != me && challenge.opponent != me)) {
                continue;
            }
            String uid = me.user.getUid();
            ChallengeListItem item = new ChallengeListItem();
            item.gameId = challenge.gameOf(uid).id;
            item.versusUser = server.publicUser(challenge.versusOf(uid));
            item.challengeStatus = status(challenge, uid);
            item.gameStatus = challenge.gameOf(uid).status;
            item.userKind = challenge.initiator == me ? "initiator" : "opponent";
            item.coinAmount = challenge.coinAmount;
            item.category = category(challenge.categoryId);
            item.accepted = challenge.accepted;
            items.add(item);
        }
        JsonObject list = new JsonObject();
        list.add("challenges", server.gson.toJsonTree(items));
        return server.json(list);
    }

    private MockResponse answerRequest(Challenge challenge, GameServer.Account me, boolean accept) {
        if (challenge.opponent != me || challenge.accepted) {
            return GameServer.status(403);
        }
        if (accept) {
            if (!challenge.free && me.user.getTotalCoins() < challenge.coinAmount) {
                return GameServer.status(470);
            }
            if (!challenge.free) {
                me.user.setTotalCoins(me.user.getTotalCoins() - challenge.coinAmount);
            }
            challenge.accepted = true;
            challenge.opponentGame.status = "playable";
        } else {
            challenge.declined = true;
            challenge.opponentGame.status = "cancelled";
            if (!challenge.free) {
                challenge.initiator.user.setTotalCoins(challenge.initiator.user.getTotalCoins() + challenge.coinAmount);
            }
        }
        return server.json(challengeResponse(challenge, me));
    }

    private MockResponse patchGame(Challenge challenge, Game game, GameServer.Account me, String status) {
        switch (status) {
            case "running":
                if (!"playable".equals(game.status) && !"running".equals(game.status)) {
                    return GameServer.status(403);
                }
                break;
            case "playable":
                // the unlock of the initiator's free game
                if ("created".equals(game.status) && game == challenge.initiatorGame) {
                    break;
                }
                return server.json(gameResponse(game, me, null));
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
        settle(challenge);
        return server.json(gameResponse(game, me, null));
    }

    /** Scores one answer from the request: right and within the time; the game ends after its last question. */
    public JsonObject answer(Challenge challenge, Game game, int chosenAnswer, int timeRequired) {
        Questions.Question question = game.current();
        boolean inTime = chosenAnswer >= 0 && timeRequired <= timePerQuestionMs;
        boolean correct = inTime && chosenAnswer == question.right;
        int points = correct ? pointsPerRightAnswer : 0;
        if (correct) {
            game.correct++;
        }
        if (!inTime) {
            game.timeouts++;
        }
        game.points += points;
        game.index++;
        if (game.current() == null) {
            game.status = "ended";
            settle(challenge);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isCorrect", correct);
        answer.addProperty("answeredInTime", inTime);
        answer.addProperty("answerTimeMs", timeRequired);
        answer.addProperty("chosenAnswer", chosenAnswer);
        answer.addProperty("correctAnswer", question.right);
        answer.addProperty("points", points);
        return answer;
    }

    /** A whole game played by its player on another device: the first answers right, the others wrong, all in time. */
    public void play(Challenge challenge, Game game, int rightAnswers) {
        synchronized (server != null ? server : this) {
            game.status = "running";
            while (game.current() != null) {
                Questions.Question question = game.current();
                answer(challenge, game, game.index < rightAnswers ? question.right : (question.right + 1) % 4, 3000);
            }
        }
    }

    /** Once both games are over, the winner takes both stakes (a free challenge pays its amount), a tie gives them back. */
    private void settle(Challenge challenge) {
        if (challenge.settled || !challenge.initiatorGame.isOver() || !challenge.opponentGame.isOver()) {
            return;
        }
        challenge.settled = true;
        int difference = challenge.initiatorGame.points - challenge.opponentGame.points;
        int pot = challenge.free ? challenge.coinAmount : 2 * challenge.coinAmount;
        if (difference > 0) {
            pay(challenge.initiator, pot);
        } else if (difference < 0) {
            pay(challenge.opponent, pot);
        } else if (!challenge.free) {
            pay(challenge.initiator, challenge.coinAmount);
            pay(challenge.opponent, challenge.coinAmount);
        }
    }

    private static void pay(GameServer.Account account, int coins) {
        account.user.setTotalCoins(account.user.getTotalCoins() + coins);
    }

    /** notEnded until both have played, then win, lose or tie for the given player. */
    public String status(Challenge challenge, String uid) {
        if (!challenge.settled) {
            return "notEnded";
        }
        int difference = challenge.gameOf(uid).points - challenge.versusGameOf(uid).points;
        return difference > 0 ? "win" : difference < 0 ? "lose" : "tie";
    }

    private JsonObject results(Challenge challenge, GameServer.Account me) {
        String uid = me.user.getUid();
        String status = status(challenge, uid);
        JsonObject results = new JsonObject();
        results.addProperty("status", status);
        results.addProperty("userKind", challenge.initiator == me ? "initiator" : "opponent");
        results.add("versusUser", server.gson.toJsonTree(challenge.versusOf(uid).user));
        Game mine = challenge.gameOf(uid);
        if (mine.isOver()) {
            results.add("gameResult", gameResult(challenge, mine, status));
        }
        Game versus = challenge.versusGameOf(uid);
        if (versus.isOver()) {
            results.add("versusGameResult", gameResult(challenge, versus, status));
        }
        return results;
    }

    private JsonObject gameResult(Challenge challenge, Game game, String status) {
        JsonObject result = new JsonObject();
        result.addProperty("coinAmount", "tie".equals(status) || "notEnded".equals(status) ? 0 : challenge.coinAmount);
        result.addProperty("countCorrectQuestions", game.correct);
        result.addProperty("countTimeoutQuestions", game.timeouts);
        result.addProperty("countResolvedQuestions", game.index);
        result.addProperty("countTotalQuestions", game.questions.size());
        return result;
    }

    private JsonObject challengeResponse(Challenge challenge, GameServer.Account me) {
        String uid = me.user.getUid();
        JsonObject game = new JsonObject();
        game.addProperty("coinAmount", challenge.coinAmount);
        game.add("versusUser", server.gson.toJsonTree(challenge.versusOf(uid).user));
        game.add("gameState", gameState(challenge.gameOf(uid)));
        game.addProperty("userKind", challenge.initiator == me ? "initiator" : "opponent");
        game.addProperty("accepted", challenge.accepted);
        JsonObject response = new JsonObject();
        response.add("challengeGame", game);
        return response;
    }

    private JsonElement gameState(Game game) {
        GameState state = new GameState(game.status);
        state.gameId = game.id;
        state.type = "challenge";
        state.countTotalQuestions = game.questions.size();
        state.currentQuestionIndex = game.index;
        state.totalPoints = game.points;
        state.timePerQuestionMs = timePerQuestionMs;
        state.checkpoints = new int[0];
        state.questionMetas = new QuestionMetas();
        state.questionMetas.difficulties = new String[game.questions.size()];
        for (int i = 0; i < game.questions.size(); i++) {
            state.questionMetas.difficulties[i] = game.questions.get(i).difficulty;
        }
        return server.gson.toJsonTree(state);
    }

    private JsonObject gameResponse(Game game, GameServer.Account me, Questions.Question answered, JsonObject... answer) {
        Questions.Question question = answered != null ? answered : game.current();
        JsonObject response = new JsonObject();
        if (question != null) {
            JsonObject shown = new JsonObject();
            shown.add("category", server.gson.toJsonTree(Questions.category(server, question)));
            shown.addProperty("categoryText", Questions.category(server, question).getName());
            shown.addProperty("isExtraQuestion", false);
            shown.addProperty("difficulty", question.difficulty);
            shown.addProperty("questionText", question.text);
            shown.add("answers", server.gson.toJsonTree(question.answers));
            response.add("question", shown);
        }
        if (answer.length > 0) {
            response.add("answer", answer[0]);
        }
        response.add("gameState", gameState(game));
        response.add("metaState", server.gson.toJsonTree(server.metaState(me)));
        return response;
    }

    private Category category(Integer id) {
        for (Category category : server.categories) {
            if (id != null && category.getId() == id) {
                return category;
            }
        }
        return null;
    }
}
