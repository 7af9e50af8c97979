/*
 * Callback with two no-argument outcomes: one for success, one for failure.
 */
package app.attachment;

public interface Callback2 {

    void onSuccess();

    void onFailure();
}
