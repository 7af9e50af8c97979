/*
 * The all-time leaderboard: a list of entries, each pairing a public user with a ranking that
 * holds that user's total coins.
 */
package com.jalrabex.model;

import java.util.List;

public class AllTimeTopResponse {
	public List<AllTimeItem> data;

	public List<AllTimeItem> getData() {
		return data;
	}

	public static class AllTimeItem {
		public AllTimeRanking rank;
		public PublicUser user;

		public AllTimeRanking getRanking() {
			return rank;
		}

		public PublicUser getUser() {
			return user;
		}
	}

	public static class AllTimeRanking {
		public long totalCoins;

		public long getTotalCoins() {
			return totalCoins;
		}
	}
}
