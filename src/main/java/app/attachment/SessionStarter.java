/*
 * Calls SessionManager.start when run.
 */
package app.attachment;

import app.conversations.poller.SessionManager;

public final class SessionStarter implements Runnable {

    public void run() {
        SessionManager.start();
    }
}
