package c.d;

import com.facebook.FacebookException;
import com.facebook.internal.Utility;

import org.json.JSONObject;

import android.net.Uri;

public final class C implements Utility.GraphMeRequestWithCacheCallback {

    public C() {
    }

    @Override
    public void onSuccess(JSONObject object) {
        // Builds a profile from the response fields and hands it to E.a for storing.
        String id = object.optString("id", null);
        if (id != null) {
            String linkUri = object.optString("link", null);
            E.a(new E(id, object.optString("first_name"), object.optString("middle_name"), object.optString("last_name"), object.optString("name"), linkUri != null ? Uri.parse(linkUri) : null));
        }

    }

    @Override
    public void onFailure(FacebookException error) {
    }
}
