/*
 * Receiver for the foreground and background events that NotifyTask delivers.
 */
package app.lifecycle;

public interface LifecycleListener {
    void onBecameForeground();
    void onBackground();
}
