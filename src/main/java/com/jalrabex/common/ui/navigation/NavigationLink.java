/*
 * Destinations for a Navigation; only the first five have bottom bar tabs.
 */
package com.jalrabex.common.ui.navigation;

import java.io.Serializable;

public enum NavigationLink implements Serializable {
	NAVIGATION_BOOSTER,

 	NAVIGATION_CHALLENGE,

	NAVIGATION_TOURNAMENT,

	NAVIGATION_WINNERS,

	NAVIGATION_PRIZES,
	
	NAVIGATION_SETTINGS,
	
	NAVIGATION_FREE_COINS,
	NAVIGATION_FRIENDS,
	NAVIGATION_SPECIAL_OFFER

}
