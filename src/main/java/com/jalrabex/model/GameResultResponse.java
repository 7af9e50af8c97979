/*
 * Holds the end result of a game together with the meta state. GameResult carries question and
 * joker counts, points, coins and a tournament id.
 */
package com.jalrabex.model;

/**
 * 
 * This class serves as the java presentation of a game result response.
 * 
 */
public class GameResultResponse {

	public GameResult result;
	public MetaState metaState;

	/**
	 * Only coin amount, correct and total question counts, points and tournament id have getters;
	 * the other counts are read as public fields.
	 */
	public class GameResult {
		public int coinAmount;
		public int countCorrectQuestions;
		public int countRedeemedJokers;
		public int countResolvedQuestions;
		public int countTimeoutQuestions;
		public int countTotalJokers;
		public int countTotalQuestions;
		public int totalPoints;
		public String tournamentUid;

		public int getCoinAmount() {
			return coinAmount;
		}

		public int getCountCorrectQuestions() {
			return countCorrectQuestions;
		}

		public int getCountTotalQuestions() {
			return countTotalQuestions;
		}

		public int getTotalPoints() {
			return totalPoints;
		}

		public String getTournamentUid() {
			return tournamentUid;
		}
	}

	public GameResult getGameResult() {
		return result;
	}
}
