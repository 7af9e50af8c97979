/*
 * Sends log lines to Crashlytics, filtered by one global level. Errors need level 1, info 3, debug
 * 4 and verbose 5, and null messages are dropped. The response and throwable variants skip both
 * checks.
 */
package app.core2;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

/**
 * Logs differents types of messages if different levels
 */

public class Logger2 {

	/**
	 * The default of 0 drops every level-gated message until setLevel raises it. For example,
	 * setLevel(4) passes error, info and debug but not verbose.
	 */
	public static int level = 0;

	public static void setLevel(int l) {
		level = l;
	}

	public static void logError(String from, String message) {
		if (level >= 1 && message != null) {
			Crashlytics.log(Log.ERROR, from, message);
		}
	}

	public static void logInfo(String from, String message) {
		if (level >= 3 && message != null) {
			Crashlytics.log(Log.INFO, from, message);
		}
	}

	public static void logVerbose(String from, String message) {
		if (level >= 5 && message != null) {
			Crashlytics.log(Log.VERBOSE, from, message);
		}
	}

	public static void logDebug(String from, String message) {
		if (level >= 4 && message != null) {
			Crashlytics.log(Log.DEBUG, from, message);
		}
	}

	public static void logResponse(Response<?> response) {
		if (response != null) {
			// Stored as the custom key RESPONSE, so each call overwrites the previous response.
			Crashlytics.setString("RESPONSE", response.toString());
		}
	}

	public static void logErrorWithResponse(String from, String message, Response<?> response) {
		// Logged without the level or null check, unlike logError.
		Crashlytics.log(Log.ERROR, from, message);
		logResponse(response);
	}

	public static void logErrorWithThrowable(String from, String message, Throwable tr) {
		Crashlytics.log(Log.ERROR, from, message);
		Crashlytics.logException(tr);
	}

}
