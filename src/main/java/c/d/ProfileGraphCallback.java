/*
 * Handles the graph "me" response for Profile.fetchProfileForCurrentAccessToken.
 */
package c.d;

import com.facebook.FacebookException;
import com.facebook.internal.Utility;

import org.json.JSONObject;

import android.net.Uri;

public final class ProfileGraphCallback implements Utility.GraphMeRequestWithCacheCallback {

    public ProfileGraphCallback() {
    }

    @Override
    public void onSuccess(JSONObject object) {
        // Builds a profile from the response fields and hands it to Profile.setCurrentProfile for storing.
        String id = object.optString("id", null);
        // A response without an id sets no profile, so the current one stays.
        if (id != null) {
            String linkUri = object.optString("link", null);
            // optString without a fallback turns missing name fields into empty strings, unlike
            // Profile(JSONObject), which keeps them null.
            Profile.setCurrentProfile(new Profile(id, object.optString("first_name"), object.optString("middle_name"), object.optString("last_name"), object.optString("name"), linkUri != null ? Uri.parse(linkUri) : null));
        }

    }

    /**
     * A failed request changes nothing.
     */
    @Override
    public void onFailure(FacebookException error) {
    }
}
