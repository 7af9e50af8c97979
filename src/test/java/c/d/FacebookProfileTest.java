/*
 * Runs a Facebook login from the splash screen and checks the resulting Profile. Its id is
 * LoginManager.LOCAL_USER_ID, and its name is the host server's facebookName. The same name is
 * also cached as JSON in the Facebook SDK's shared preferences.
 */
package c.d;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.ProfileManager;
import com.facebook.login.LoginManager;
import com.jalrabex.AppHost;
import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.misc.SplashActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Facebook profile of the user who logs in with Facebook: fetched from the Graph and cached. */
@RunWith(RobolectricTestRunner.class)
public class FacebookProfileTest extends AppHost {

    @Before
    public void noFacebookSession() {
        AccessToken.setCurrentAccessToken(null);
        ProfileManager.getInstance().setCurrentProfile(null, false);
    }

    @Test
    public void facebookLoginFetchesAndCachesTheProfile() throws Exception {
        // With the tutorial marked as shown, the splash goes to its login buttons instead of
        // starting the tutorial.
        app().setTutorialShown(true);
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        idleUntil("the login buttons", () -> splash.findViewById(R.id.btEmail).isShown());
        splash.findViewById(R.id.btFacebook).performClick();
        idleUntil("the profile", () -> Profile.getCurrentProfile() != null);

        Profile profile = Profile.getCurrentProfile();
        assertEquals(LoginManager.LOCAL_USER_ID, profile.id);
        assertEquals(server.facebookName, profile.name);
        // Reads the cache straight from the preferences file, so the profile must have been
        // written there, not only held in memory.
        JSONObject cached = new JSONObject(app().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                .getString("com.facebook.ProfileManager.CachedProfile", null));
        assertEquals(server.facebookName, cached.getString("name"));
    }
}
