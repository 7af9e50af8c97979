package c.d;

import com.facebook.FacebookException;

import org.json.JSONObject;

import android.net.Uri;

public final class C implements c.d.c.I.c_2 {

    public C() {
    }

    @Override
    public void a(JSONObject object) {
        // Builds a profile from the response fields and hands it to E.a for storing.
        String id = object.optString("id");
        if (id != null) {
            String linkUri = object.optString("link");
            E.a(new E(id, object.optString("first_name"), object.optString("middle_name"), object.optString("last_name"), object.optString("name"), linkUri != null ? Uri.parse(linkUri) : null));
        }

    }

    @Override
    public void a(FacebookException error) {
    }
}
