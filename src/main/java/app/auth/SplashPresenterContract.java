/*
 * Empty interface; SplashFragment holds its AppVersionChecker under this type.
 */
package app.auth;

public interface SplashPresenterContract {
}
