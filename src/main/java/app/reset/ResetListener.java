/*
 * Callbacks from the two reset steps: requestReset receives the entered email, and confirmReset
 * receives the new password.
 */
package app.reset;

public interface ResetListener {
    void requestReset(String email);

    void confirmReset(String password);
}
