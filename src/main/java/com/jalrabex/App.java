package com.jalrabex;

import android.content.SharedPreferences;
import android.util.TypedValue;

import app.api.CategoriesCallback;
import app.api.FriendsCallback;
import app.api.UserCallback;
import app.attachment.CacheInitializer;
import app.core.LogApplication;
import app.core2.AppServices;
import app.core2.Logger2;
import app.game.EventBus;

import com.helpshift.exceptions.InstallException;
import com.jalrabex.api.ApiRequests;
import com.jalrabex.jalrabex.R;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.ApiResponseWithToken;
import com.jalrabex.model.Category;
import com.jalrabex.model.FriendsResponse;
import com.jalrabex.model.MetaState;
import com.jalrabex.model.PublicUser;
import com.jalrabex.model.TokenRequest;
import com.jalrabex.model.User;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The application. Holds the session of the signed-in user: the tokens and flags (kept in the
 * default preferences), and the user, meta state, friends and categories (kept in memory).
 */
public class App extends LogApplication {

    public static final String TAG = "App";

    public static final String KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN";
    public static final String KEY_REFRESH_TOKEN = "KEY_REFRESH_TOKEN";
    public static final String KEY_GCM_REG_ID = "KEY_GCM_REG_ID";
    public static final String KEY_TUTORIAL_SHOWN = "KEY_TUTORIAL_SHOWN";
    public static final String KEY_IN_TUTORIAL = "KEY_IN_TUTORIAL";

    public static App instance;

    // Set by AppMembersInjector.
    public Bus eventBus;
    public SharedPreferences prefs;
    public ApiRequests api;

    public User user;
    public long coinAmount;
    public long diamondAmount;
    public int remainingFreeChallengeGames;
    public FriendsResponse friends;
    public Set<String> friendIds = new HashSet<>();
    public List<Category> categories;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Builds the dependency graph and injects this app before any screen starts.
        AppServices.init(this);
        // Installs the support part (FAQ and conversations) with the settings in the string resources.
        AppServices.setCallback(new CacheInitializer());
        try {
            AppServices.installHelpshift(this, getString(R.string.support_api_key), getString(R.string.support_domain),
                    getString(R.string.support_app_id), new HashMap<String, Object>());
        } catch (InstallException e) {
            Logger2.logErrorWithThrowable(TAG, "could not install the support part", e);
        }
    }

    public static void setCategories(App app, List<Category> categories) {
        app.categories = categories;
    }

    public List<Category> getCategories() {
        return categories;
    }

    // ================================================== //
    // Tokens
    // ================================================== //

    public void saveTokens(ApiResponseWithToken response) {
        prefs.edit()
                .putString(KEY_ACCESS_TOKEN, response.getAccessToken())
                .putString(KEY_REFRESH_TOKEN, response.getRefreshToken())
                .apply();
    }

    public String getAccessToken() {
        return prefs.getString(KEY_ACCESS_TOKEN, null);
    }

    public String getRefreshToken() {
        return prefs.getString(KEY_REFRESH_TOKEN, null);
    }

    /**
     * Tells the server to drop the refresh token, then forgets the tokens, the user and the
     * friends at once. The server's answer is not waited for.
     */
    public void logout() {
        String refreshToken = getRefreshToken();
        if (refreshToken != null) {
            api.logout(new TokenRequest(refreshToken)).enqueue(new Callback<ApiResponseWithToken>() {
                @Override
                public void onResponse(Call<ApiResponseWithToken> call, Response<ApiResponseWithToken> response) {
                }

                @Override
                public void onFailure(Call<ApiResponseWithToken> call, Throwable t) {
                }
            });
        }
        prefs.edit()
                .remove(KEY_ACCESS_TOKEN)
                .remove(KEY_REFRESH_TOKEN)
                .apply();
        user = null;
        setFriends(null);
    }

    // ================================================== //
    // User
    // ================================================== //

    /**
     * Not getUser/getUserId: Context holds methods of those names.
     */
    public User getCurrentUser() {
        return user;
    }

    /**
     * Event 2 tells the views showing the user (the toolbar) to reread it.
     */
    public void setUser(User user) {
        this.user = user;
        if (user != null) {
            EventBus.post(2, user);
        }
    }

    public String getCurrentUserId() {
        return user != null ? user.getUid() : null;
    }

    public String getUserNickname() {
        return user != null ? user.getNickname() : null;
    }

    /**
     * The path of the user's profile image, or null when there is none.
     */
    public String getUserPicture() {
        if (user == null || user.getProfileImage() == null) {
            return null;
        }
        return user.getProfileImage().getPath();
    }

    public void loadProfile() {
        api.getProfile().enqueue(new RequestCallback<>(new UserCallback(this)));
    }

    // ================================================== //
    // Meta state
    // ================================================== //

    public void applyMetaState(MetaState metaState) {
        coinAmount = metaState.getCoinAmount();
        diamondAmount = metaState.getDiamondAmount();
        remainingFreeChallengeGames = metaState.getRemainingFreeChallengeGames();
    }

    public long getCoinAmount() {
        return coinAmount;
    }

    public long getDiamondAmount() {
        return diamondAmount;
    }

    public void setDiamondAmount(long diamondAmount) {
        this.diamondAmount = diamondAmount;
    }

    public int getRemainingFreeChallengeGames() {
        return remainingFreeChallengeGames;
    }

    // ================================================== //
    // Friends and categories
    // ================================================== //

    /**
     * Loads what the main screen needs from the server: the categories (with their images) and
     * the friends.
     */
    public void acquire() {
        preloadCategoryImages(Picasso.Priority.NORMAL, true);
        api.getFriendsResults().enqueue(new RequestCallback<>(new FriendsCallback(this)));
    }

    public void setFriends(FriendsResponse friends) {
        this.friends = friends;
        friendIds = new HashSet<>();
        if (friends != null && friends.getFriends() != null) {
            for (PublicUser friend : friends.getFriends()) {
                friendIds.add(friend.getUid());
            }
        }
    }

    public boolean hasFriend(String uid) {
        return friendIds.contains(uid);
    }

    public void addFriend(String uid) {
        friendIds.add(uid);
    }

    /**
     * Fetches the icon and image of every category into Picasso's cache. Without categories, and
     * when load is set, the categories are loaded first; CategoriesCallback then comes back here.
     */
    public void preloadCategoryImages(Picasso.Priority priority, boolean load) {
        if (categories == null) {
            if (load) {
                api.getCategories().enqueue(new RequestCallback<>(new CategoriesCallback(this, priority)));
            }
            return;
        }
        Picasso picasso = AppServices.getPicasso(this);
        for (Category category : categories) {
            picasso.load(category.getIconUrl()).priority(priority).fetch();
            picasso.load(category.getImageUrl()).priority(priority).fetch();
        }
    }

    // ================================================== //
    // Push and flags
    // ================================================== //

    /**
     * "" while the device has no GCM registration.
     */
    public String getGcmRegId() {
        return prefs.getString(KEY_GCM_REG_ID, "");
    }

    public void setGcmRegId(String gcmRegId) {
        prefs.edit().putString(KEY_GCM_REG_ID, gcmRegId).apply();
    }

    public boolean isTutorialShown() {
        return prefs.getBoolean(KEY_TUTORIAL_SHOWN, false);
    }

    public void setTutorialShown(boolean tutorialShown) {
        prefs.edit().putBoolean(KEY_TUTORIAL_SHOWN, tutorialShown).apply();
    }

    /**
     * Set when the splash ends while an optional update is available, so MainActivity offers the
     * update; cleared when the server reports no update.
     */
    public void startTutorial() {
        prefs.edit().putBoolean(KEY_IN_TUTORIAL, true).apply();
    }

    public void endTutorial() {
        prefs.edit().putBoolean(KEY_IN_TUTORIAL, false).apply();
    }

    public boolean isInTutorial() {
        return prefs.getBoolean(KEY_IN_TUTORIAL, false);
    }

    public int getDP(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
