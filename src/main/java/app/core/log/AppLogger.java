package app.core.log;

import app.core2.Logger2;

/**
 * Logs through Logger2 at a level given as a number on Logger2's scale: 1 error, 3 info, 4 debug,
 * 5 verbose. A throwable, when given, is reported with the message.
 */
public final class AppLogger {

    public static final AppLogger instance = new AppLogger();

    public static final String TAG = "AppLogger";

    public void log(int level, String message, Throwable t) {
        if (t != null) {
            Logger2.logErrorWithThrowable(TAG, message, t);
            return;
        }
        switch (level) {
            case 1:
                Logger2.logError(TAG, message);
                break;
            case 3:
                Logger2.logInfo(TAG, message);
                break;
            case 4:
                Logger2.logDebug(TAG, message);
                break;
            default:
                Logger2.logVerbose(TAG, message);
                break;
        }
    }
}
