package app.conversations.poller;

import java.text.Normalizer;

/**
 * The user's support session (when it started) and the text normalisation used to match search
 * terms.
 */
public final class SessionManager {

    /**
     * Start of the current session in epoch milliseconds; 0 before the first start.
     */
    public static long sessionStart;

    public static synchronized void start() {
        sessionStart = System.currentTimeMillis();
    }

    /**
     * Ends the current session and starts a new one.
     */
    public static void restart() {
        start();
    }

    /**
     * The text without accents and other combining marks, for example "Café" becomes "Cafe". A
     * character may become several, so lengths can differ from the input.
     */
    public static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFKD).replaceAll("\\p{M}+", "");
    }
}
