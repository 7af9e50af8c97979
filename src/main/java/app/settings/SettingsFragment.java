/*
 * A settings screen whose buttons open notification settings, the terms page in a Custom Tab, the
 * tutorial, the FAQ and the profile screen, plus a logout that restarts the app at SplashActivity
 * in a cleared task. onViewCreated sets up the buttons and creates a CustomTabsHelper when none
 * exists, and onDestroy unbinds that helper's service connection. The host activity gets the title
 * through TitleListener on each resume and is only held between onAttach and onDetach.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.CustomTabsHelper;
import app.databinding.FragmentSettingsBinding;
import app.redeem.RedeemFragment;

import com.jalrabex.App;
import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.login.TutorialActivity;
import com.jalrabex.ui.misc.SplashActivity;
import com.jalrabex.ui.profile.ProfileActivity;
import com.jalrabex.ui.settings.FaqActivity;
import com.jalrabex.ui.settings.NotificationSettingsActivity;

public class SettingsFragment extends RedeemFragment {
    /**
     * Set by casting the host in onAttach, so a host that does not implement TitleListener fails
     * there with ClassCastException.
     */
    public TitleListener listener;
    public FragmentSettingsBinding binding;
    /**
     * Created at the end of onViewCreated, and only when null, so the same helper survives a new
     * view.
     */
    public CustomTabsHelper customTabsClient;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (TitleListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Unbind the custom tabs service connection if it is still bound
        final CustomTabsHelper helper = customTabsClient;
        if (helper != null) {
            final CustomTabsServiceConnection connection = helper.connection;
            if (connection != null) {
                final Activity activity = helper.activity;
                if (activity != null) {
                    activity.unbindService(connection);
                    // Clearing the connection means a second pass through this code skips
                    // unbindService on a connection that was already unbound.
                    helper.client = null;
                    helper.session = null;
                    helper.connection = null;
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null)
            listener.showTitle(getString(R.string.drawer_item_settings));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        binding.notificationsButton.setOnClickListener(v -> {
            Intent proceedIntent = NotificationSettingsActivity.newIntent(getActivity());
            startActivity(proceedIntent, null);
        });

        binding.tocButton.setOnClickListener(v -> {
            // Relies on customTabsClient, which onViewCreated creates before any click can arrive.
            CustomTabsIntent.Builder intentBuilder = customTabsClient.getSession();

            String toc = "http://www.app-vendor.example/#!agb/pmgfi";
            int toolbarColor = ContextCompat.getColor(getActivity(), R.color.jalrabex_blue_dark);
            // Sets the Custom Tabs toolbar colour on the builder before the intent is built.
            intentBuilder.setToolbarColor(toolbarColor);
            CustomTabsIntent customTabsIntent = intentBuilder.build();

            FragmentActivity activity = getActivity();
            // The page address is set on the built intent, and the builder's start-animation
            // bundle is passed when the activity starts.
            customTabsIntent.intent.setData(Uri.parse(toc));
            ContextCompat.startActivity(activity, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
        });

        binding.logoutButton.setOnClickListener(v -> {
            // The app logs out first, so the splash screen starts in the logged-out state.
            App.instance.logout();
            Intent intent = new Intent(getActivity(), SplashActivity.class);
            // NEW_TASK with CLEAR_TASK clears all activities in the task, and finish() closes
            // this one as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getActivity().startActivity(intent);
            getActivity().finish();
        });

        binding.tutorialButton.setOnClickListener(v -> {
            Intent proceedIntent = TutorialActivity.createIntent(getActivity());
            startActivity(proceedIntent, null);
        });

        binding.faqButton.setOnClickListener(v -> {
            Intent proceedIntent = FaqActivity.newIntent(getActivity());
            startActivity(proceedIntent, null);
        });

        binding.profileButton.setOnClickListener(v -> {
            Intent proceedIntent = ProfileActivity.newIntent(getBaseActivity());
            startActivity(proceedIntent, null);
        });

        // The helper gets the same terms address that the terms button later opens.
        if (customTabsClient == null)
            customTabsClient = new CustomTabsHelper(getActivity(), "http://www.app-vendor.example/#!agb/pmgfi");
    }

    public interface TitleListener {
        void showTitle(String title);
    }
}
