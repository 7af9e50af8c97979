// Stand-in for the Facebook SDK's Utility (com.facebook.internal), which no registry serves. Only the
// Graph "me" request: there is no Graph server, so the stand-in answers for the current access token with
// the user id it holds, and fails for any other token.
package com.facebook.internal;

import com.facebook.AccessToken;
import com.facebook.FacebookException;

import org.json.JSONException;
import org.json.JSONObject;

public final class Utility {

    public interface GraphMeRequestWithCacheCallback {
        void onSuccess(JSONObject userInfo);

        void onFailure(FacebookException error);
    }

    public static void getGraphMeRequestWithCacheAsync(String accessToken, GraphMeRequestWithCacheCallback callback) {
        AccessToken current = AccessToken.getCurrentAccessToken();
        if (current == null || !current.getToken().equals(accessToken)) {
            callback.onFailure(new FacebookException("Unknown access token"));
            return;
        }
        try {
            callback.onSuccess(new JSONObject().put("id", current.getUserId()));
        } catch (JSONException e) {
            callback.onFailure(new FacebookException(e.getMessage()));
        }
    }
}
