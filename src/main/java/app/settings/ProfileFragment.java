/*
 * Lets the user view and save three notification switches stored on the profile. Each onResume
 * calls loadProfile, and its ProfileLoadCallback stores the returned User and sets the switches.
 * The save button copies the switch states into that User and sends the resulting patch through
 * savePatch, and ProfilePatchCallback finishes the activity on success. The static helpers give
 * both callbacks access to the fragment's user and methods, and every request carries a retry
 * action that repeats it.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core2.AppServices;
import app.databinding.SettingsNotificationsBinding;
import app.di.AppComponent;
import app.redeem.RedeemFragment;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.User;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * UI controller for the notification settings of the user's profile.
 */
public class ProfileFragment extends RedeemFragment {
    public ApiRequests apiRequests;
    public SettingsNotificationsBinding binding;
    /**
     * Null until a load succeeds; while it is null, the save button reloads instead of saving.
     */
    public User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppComponent) AppServices.component).settingsProfileFragmentMembersInjector.injectMembers(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        binding = SettingsNotificationsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile reloads on every resume, so when a load succeeds the switches show the
        // server's values again and any unsaved toggles are dropped.
        loadProfile();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        binding.btSave.setOnClickListener(saveClickListener);
    }

    /**
     * The retry captures this same patch object, so a retry resends exactly what the first attempt
     * sent instead of reading the switches again.
     */
    public final void savePatch(final User.PatchUser patch) {
        final Call<User> updateProfile = apiRequests.updateProfile(patch);
        final Callback<User> saveCallback = new RequestCallback<>(new ProfilePatchCallback(this,
                () -> savePatch(patch), patch));
        updateProfile.enqueue(saveCallback);
    }

    /**
     * Load profile from the server.
     */
    public final void loadProfile() {
        showActivityProgress();
        final Call<User> profile = apiRequests.getProfile();
        // The retry runs loadProfile again, which shows progress once more before the new request.
        final Callback<User> loadCallback = new RequestCallback<>(new ProfileLoadCallback(this, this::loadProfile));
        profile.enqueue(loadCallback);
    }

    public View.OnClickListener saveClickListener = v -> {
        if (user != null) {
            showActivityProgress();
            // prepareForPatch is called before the setters and getPatch after them, so the patch
            // is read only after the switch values are written; keep that order when adding
            // fields.
            user.prepareForPatch();
            user.setNotifyDailyWin(binding.swNotifyDayliWin.isChecked());
            user.setNotifyChallengeRequest(binding.swNotifyChallengeRequest.isChecked());
            user.setNotifyChallengeFinished(binding.swNotifyChallengeFinished.isChecked());
            final User.PatchUser patch = user.getPatch();
            savePatch(patch);
        } else loadProfile();
    };

    public static void submitPatch(ProfileFragment fragment, User.PatchUser patch) {
        fragment.savePatch(patch);
    }

    public static User getUser(ProfileFragment fragment) {
        return fragment.user;
    }

    public static User setUser(ProfileFragment fragment, User user) {
        fragment.user = user;
        return user;
    }

    /**
     * Needs both binding and user to be non-null; ProfileLoadCallback calls it only after storing
     * the loaded user.
     */
    public static void updateSwitches(ProfileFragment fragment) {
        fragment.binding.swNotifyDayliWin.setChecked(fragment.user.isNotifyDailyWin());
        fragment.binding.swNotifyChallengeRequest.setChecked(fragment.user.isNotifyChallengeRequest());
        fragment.binding.swNotifyChallengeFinished.setChecked(fragment.user.isNotifyChallengeFinished());
    }

    public static void reloadProfile(ProfileFragment fragment) {
        fragment.loadProfile();
    }
}
