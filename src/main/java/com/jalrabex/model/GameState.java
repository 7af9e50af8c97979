/*
 * Holds a game's progress: status, type, question counts and index, jokers, timing, points,
 * checkpoint indexes and per-question difficulties. Status and type are compared against the
 * string constants declared here. Difficulty lookups delegate to QuestionMetas using the current
 * question index.
 */
package com.jalrabex.model;

/**
 * This class serves as the java presentation of a game state.
 */
public class GameState {

	public static final String STATUS_CANCELLED = "cancelled";
	public static final String STATUS_ENDED = "ended";
	public static final String STATUS_PLAYABLE = "playable";
	public static final String STATUS_RUNNING = "running";

	public static final String TYPE_TOURNAMENT = "tournament";

	public int countRedeemedJokers;
	public int countTotalJokers;
	public int countTotalQuestions;
	public int currentQuestionIndex;
	public long extraTimePerQuestionMs;
	public String gameId;
	public QuestionMetas questionMetas;
	public int[] checkpoints;
	public String status;
	public String type;
	public long timePerQuestionMs;
	public int totalPoints;

	public GameState(String status) {
		this.status = status;
	}

	public int getCountRedeemedJokers() {
		return countRedeemedJokers;
	}

	public int getCountTotalJokers() {
		return countTotalJokers;
	}

	public int getCountTotalQuestions() {
		return countTotalQuestions;
	}

	public String getCurrentQuestionDifficulty() {
		return questionMetas.getDifficulty(currentQuestionIndex);
	}

	public int getCurrentQuestionIndex() {
		return currentQuestionIndex;
	}

	public long getExtraTimePerQuestionMs() {
		return extraTimePerQuestionMs;
	}

	public String getGameId() {
		return gameId;
	}

	public String getLastQuestionDifficulty() {
		// Steps back one question and clamps at zero, so index 3 reads difficulty 2 and index 0
		// reads 0.
		int index = currentQuestionIndex > 0 ? (currentQuestionIndex - 1) : 0;
		return questionMetas.getDifficulty(index);
	}

	public int getTotalPoints() {
		return totalPoints;
	}

	public boolean isJokersAvailable() {
		// True while fewer jokers are redeemed than granted, for example 1 redeemed of 3.
		return countRedeemedJokers < countTotalJokers;
	}

	public boolean isPlayable() {
		return STATUS_PLAYABLE.equals(status);
	}

	public boolean isRunning() {
		return STATUS_RUNNING.equals(status);
	}

	public boolean isTypeTournament() {
		// Calls equals on type itself, so type must be set before this runs.
		return type.equals(TYPE_TOURNAMENT);
	}

	/**
	 * Determines whether to show the current Checkpoint window based on
	 * question index.
	 * 
	 * @return true if Checkpoint window should be shown, false if not
	 */
	public boolean showCheckpoint() {
		// A tournament game always shows the checkpoint at its first question, whatever the array
		// holds.
		if (isTypeTournament() && currentQuestionIndex == 0) {
			return true;
		}

		// Otherwise this scans checkpoints for the current index: with {5, 10}, index 5 returns
		// true and index 6 returns false. checkpoints must be non-null here.
		for (int i = 0; i < checkpoints.length; i++) {
			if (checkpoints[i] == currentQuestionIndex) {
				return true;
			}
		}
		return false;
	}

}
