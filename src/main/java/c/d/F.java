package c.d;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import com.facebook.FacebookSdk;
import com.facebook.internal.Validate;

public final class F {
    public final SharedPreferences a;

    public F() {
        // Mode 0 is Context.MODE_PRIVATE. The profile shares this preferences file with the
        // access-token data, under its own key.
        this.a = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
    }

    public void a(E profile) {
        Validate.notNull(profile, "profile");
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("id", profile.a);
            jsonObject.put("first_name", profile.b);
            jsonObject.put("middle_name", profile.c_4);
            jsonObject.put("last_name", profile.d);
            jsonObject.put("name", profile.e);
            // link_uri is omitted when there is no link; E(JSONObject) then reads it as null.
            if (profile.f != null) {
                jsonObject.put("link_uri", profile.f.toString());
            }

        } catch (JSONException exception) {
            // On a JSON error nothing is written, so any earlier cached profile remains.
            jsonObject = null;
        }

        if (jsonObject != null) {
            // apply() writes to disk asynchronously and reports no failure.
            a.edit().putString("com.facebook.ProfileManager.CachedProfile", jsonObject.toString()).apply();
        }

    }
}
