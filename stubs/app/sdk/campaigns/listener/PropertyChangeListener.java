// Stand-in for the Helpshift SDK's campaign property listener, which no registry serves. The app only
// keeps such listeners in lists.
package app.sdk.campaigns.listener;

public interface PropertyChangeListener {
}
