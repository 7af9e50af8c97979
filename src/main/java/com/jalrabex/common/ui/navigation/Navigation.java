/*
 * A serializable navigation request that names a NavigationLink plus an optional scroll category.
 * createFragment builds a new fragment for the link's screen and passes the scroll category only
 * to the booster screen. Two requests are equal when their links match, whatever their scroll
 * categories.
 */
package com.jalrabex.common.ui.navigation;

import android.os.Bundle;

import app.purchase.store.IapFragment;
import app.ui.friends.invite.InviteFragment;
import app.ui.friends.list.FriendsFragment;
import app.ui.home.HomeFragment;
import app.ranking.RankingFragment;
import app.settings.SettingsFragment;
import app.redeem.RedeemFragment;
import app.tournament.list.TournamentListFragment;

import java.io.Serializable;

public class Navigation implements Serializable {

	public NavigationLink navigationLink;
	/**
	 * Empty by default, so the booster fragment gets a scrollCategory argument unless this is set
	 * to null.
	 */
	public String scrollCategory = "";

	//region Constructor
	public Navigation(NavigationLink link) {
		navigationLink = link;
	}
	//endregion
	
	//region Properties
	public RedeemFragment createFragment() {
		// NAVIGATION_SPECIAL_OFFER has no case and yields null. Most screens get an empty argument
		// Bundle; winners gets none, and free coins is built by InviteFragment.newInstance.
		switch(navigationLink) {
		case NAVIGATION_BOOSTER:
			if(scrollCategory != null) {
				IapFragment fragment = new IapFragment();
				Bundle bundle = new Bundle();
				bundle.putString("scrollCategory", scrollCategory);

				fragment.setArguments(bundle);
				return fragment;

			} else {
				return new IapFragment();
			}

		case NAVIGATION_CHALLENGE:
			HomeFragment homeFragment = new HomeFragment();
			homeFragment.setArguments(new Bundle());
			return homeFragment;

		case NAVIGATION_FRIENDS:
			FriendsFragment friendsFragment = new FriendsFragment();
			friendsFragment.setArguments(new Bundle());
			return friendsFragment;

		case NAVIGATION_TOURNAMENT:
			TournamentListFragment tournamentListFragment = new TournamentListFragment();
			tournamentListFragment.setArguments(new Bundle());
			return tournamentListFragment;

		case NAVIGATION_WINNERS:
			return new RankingFragment();

		case NAVIGATION_PRIZES:
			app.redeem.options.RedeemFragment redeemFragment = new app.redeem.options.RedeemFragment();
			redeemFragment.setArguments(new Bundle());
			return redeemFragment;

		case NAVIGATION_FREE_COINS:
			return InviteFragment.newInstance();

		case NAVIGATION_SETTINGS:
			SettingsFragment initialFragment = new SettingsFragment();
			initialFragment.setArguments(new Bundle());
			return initialFragment;
			
		default:
			return null;
			
		}
	}
	
	public NavigationLink getNavigationLink() {
		return navigationLink;
	}

	/**
	 * Returns this so it can be chained onto the constructor.
	 */
	public Navigation setScrollCategory(String scrollCategory) {
		this.scrollCategory = scrollCategory;
		return this;
	}
	//endregion
	
	//region Overrides
	@Override
	public boolean equals(Object o) {
		// Only the link is compared, so requests that differ only in scroll category match;
		// hashCode uses the same field to stay consistent with this.
		return o == this || o instanceof Navigation && navigationLink.equals(((Navigation)o).getNavigationLink());
	}

	@Override
	public int hashCode() {
		return navigationLink != null ? navigationLink.hashCode() : 0;
	}
	//endregion
}
