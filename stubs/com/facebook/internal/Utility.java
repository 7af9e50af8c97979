// Stand-in for the Facebook SDK's Utility (com.facebook.internal), which no registry serves. Only the
// Graph "me" request: it goes to the Graph stand-in, the app's facebook_graph_url (the stand-in server),
// on a background thread, and the answer comes back on the main thread. Nothing is cached.
package com.facebook.internal;

import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.jalrabex.jalrabex.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class Utility {

    public interface GraphMeRequestWithCacheCallback {
        void onSuccess(JSONObject userInfo);

        void onFailure(FacebookException error);
    }

    public static void getGraphMeRequestWithCacheAsync(String accessToken, GraphMeRequestWithCacheCallback callback) {
        String graph = FacebookSdk.getApplicationContext().getString(R.string.facebook_graph_url);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(graph + "me?fields=id,first_name,middle_name,last_name,name,link&access_token="
                        + URLEncoder.encode(accessToken, "UTF-8")).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new FacebookException("Graph answered " + connection.getResponseCode());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[1024];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                }
                JSONObject user = new JSONObject(body.toString("UTF-8"));
                main.post(() -> callback.onSuccess(user));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e instanceof FacebookException ? (FacebookException) e : new FacebookException(e.toString())));
            }
        }).start();
    }
}
