/*
 * Empty interface; SplashFragment implements it and passes itself to AppVersionChecker.
 */
package app.auth;

public interface SplashView {
}
