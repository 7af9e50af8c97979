package app.login.listener;

import com.sromku.simple.fb.Permission;

import java.util.List;

/**
 * Receives the outcome of a Facebook login started with LoginHelper.login.
 */
public interface LoginListener {

    /**
     * The login failed with an error.
     */
    void onException(Throwable throwable);

    /**
     * The login did not complete, for example because the user cancelled it.
     */
    void onMessage(String message);

    /**
     * The login succeeded with this access token and the permissions granted and declined.
     */
    void onSuccess(String token, List<Permission> granted, List<Permission> declined);
}
