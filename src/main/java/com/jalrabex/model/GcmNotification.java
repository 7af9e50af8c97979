package com.jalrabex.model;

import android.content.res.Resources;

import com.jalrabex.jalrabex.R;

/**
 * GCM data object for incoming messages.
 */
public class GcmNotification {

	/**
	 * Known values for the type field.
	 */
	public static final String TYPE_CHALLENGE_FINISHED = "notifyChallengeFinished";
	public static final String TYPE_CHALLENGE_REQUEST = "notifyChallengeRequest";
	public static final String TYPE_DAILY_WIN = "notifyDailyWin";
	public static final String TYPE_NOTIFY_TOURNAMENT_ENDING = "notifyTournamentEnding";
	public static final String TYPE_NOTIFY_TOURNAMENT_WIN = "notifyTournamentWin";

	public String  gameId, 
				   message, 
				   type;
	
	/**
	 * Returns the message as notification content text.
	 * 
	 * @param resources the Resources object
	 * @return the content text for the recent push notification
	 */
	public String getContentText(Resources resources) {
		// The content text is the message exactly as received, so a null message gives null text.
		return this.message;
	}
	
	/**
	 * Returns the Jalrabex name for notification content title.
	 * 
	 * @param resources the Resources object
	 * @return the content title for the recent push notification
	 */
	public String getContentTitle(Resources resources) {
		// The title is always the app name string, whatever the type and message are.
		return resources.getString(R.string.app_name);
	}

}
