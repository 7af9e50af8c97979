/*
 * Holds account-wide state: coin and diamond amounts, the current game id, the time to the next
 * day, free-game counters, verification flags and the player's own ranking. SelfRanking pairs a
 * Rank with a User. initDebugState fills in sample ranking values, and setCurrentGameId is the
 * only setter.
 */
package com.jalrabex.model;

/**
 * This class serves as the java presentation of a meta state.
 */
public class MetaState {

	public long coinAmount;
	public String currentGameId;
	public long diamondAmount;
	public long nextDayInMs;
	public int remainingFreeSoloGames;
	public int remainingFreeChallengeGames;
	public int playedFreeSoloGames;
	public SelfRanking selfRanking;
	public boolean isVerified;
	public boolean isInviteChecked;

	/**
	 * One ranking entry: place, number of correct answers and coins received.
	 */
	public class Rank {

		public int countCorrectQuestions;
		public int place;
		public int receivedCoinAmount;

		public int getCountCorrectQuestions() {
			return countCorrectQuestions;
		}

		public int getPlace() {
			return place;
		}

		public int getReceivedCoinAmount() {
			return receivedCoinAmount;
		}
	}

	public class SelfRanking {

		public Rank rank;
		public User user;

		public Rank getRank() {
			return rank;
		}

		public User getUser() {
			return user;
		}
	}

	public long getCoinAmount() {
		return coinAmount;
	}

	public String getCurrentGameId() {
		return currentGameId;
	}

	public long getDiamondAmount() {
		return diamondAmount;
	}

	public long getNextDayInMs() {
		return nextDayInMs;
	}

	public int getPlayedFreeSoloGames() {
		return playedFreeSoloGames;
	}

	public int getRemainingFreeChallengeGames() {
		return remainingFreeChallengeGames;
	}

	public int getRemainingFreeSoloGames() {
		return remainingFreeSoloGames;
	}

	public SelfRanking getSelfRanking() {
		return selfRanking;
	}

	/**
	 * Replaces selfRanking with a new one whose rank is place 1 with 0 correct answers and 80
	 * coins. Its user stays null, and no other field changes.
	 */
	public void initDebugState() {
		selfRanking = new SelfRanking();
		Rank rank = new Rank();
		rank.place = 1;
		rank.countCorrectQuestions = 0;
		rank.receivedCoinAmount = 80;
		
		selfRanking.rank = rank;
	}

	/*
	 * --- Setter ---
	 */

	public void setCurrentGameId(String gameId) {
		this.currentGameId = gameId;
	}
}
