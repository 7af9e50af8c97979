/*
 * Stores a Profile as JSON in the SDK's shared preferences, under the field names that
 * Profile(JSONObject) reads back. save rejects a null profile; if building the JSON fails, nothing
 * is written and the stored value stays.
 */
package c.d;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import com.facebook.FacebookSdk;
import com.facebook.internal.Validate;

public final class ProfileCache {
    public final SharedPreferences sharedPreferences;

    public ProfileCache() {
        this.sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
    }

    public void save(Profile profile) {
        Validate.notNull(profile, "profile");
        JSONObject jsonObject = new JSONObject();

        try {
            // JSONObject.put with a null value leaves the key out, so null names read back as null
            // through optString's fallback.
            jsonObject.put("id", profile.id);
            jsonObject.put("first_name", profile.firstName);
            jsonObject.put("middle_name", profile.middleName);
            jsonObject.put("last_name", profile.lastName);
            jsonObject.put("name", profile.name);
            // link_uri is omitted when there is no link; Profile(JSONObject) then reads it as null.
            if (profile.linkUri != null) {
                jsonObject.put("link_uri", profile.linkUri.toString());
            }

        } catch (JSONException exception) {
            // A null object marks the failure, so no partial profile is written below.
            jsonObject = null;
        }

        if (jsonObject != null) {
            sharedPreferences.edit().putString("com.facebook.ProfileManager.CachedProfile", jsonObject.toString()).apply();
        }

    }
}
