package app.settings;

import a.c.b.i_2;
import a.c.b.k_2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
    public TitleListener listener;
    public FragmentSettingsBinding binding;
    public CustomTabsHelper customTabsClient;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement TitleListener, or this cast throws on attach.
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
        // helper is still null if onViewCreated never ran. Each later step skips the unbind when
        // its part is missing.
        if (helper != null) {
            final k_2 connection = helper.connection;
            if (connection != null) {
                final Activity activity = helper.activity;
                if (activity != null) {
                    // The fields are cleared only after unbinding, so a second pass finds no
                    // connection and does not unbind twice.
                    activity.unbindService(connection);
                    helper.client = null;
                    helper.session = null;
                    helper.connection = null;
                }
            }
        }
        // The unbind happens before super.onDestroy.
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
            listener.onRewardFailed(getString(R.string.drawer_item_settings));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        binding.notificationsButton.setOnClickListener(v -> {
            Intent proceedIntent = NotificationSettingsActivity.newIntent(getActivity());
            startActivity(proceedIntent, null);
        });

        binding.tocButton.setOnClickListener(v -> {
            // customTabsClient is created at the end of onViewCreated, so clicks always find it
            // set.
            i_2.a_2 intentBuilder = customTabsClient.getSession();

            String toc = "http://www.app-vendor.example/#!agb/pmgfi";
            int toolbarColor = a.c.f.b.b_2.a(getActivity(), R.color.jalrabex_blue_dark);
            // Sets the Custom Tabs toolbar colour extra on the builder's intent before the intent
            // is built.
            intentBuilder.a_5.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            i_2 customTabsIntent = intentBuilder.a();

            a.c.f.a.n activity = getActivity();
            customTabsIntent.a_5.setData(Uri.parse(toc));
            a.c.f.b.b_2.a(activity, customTabsIntent.a_5, customTabsIntent.b);
        });

        binding.logoutButton.setOnClickListener(v -> {
            // Logout runs before the splash screen is started.
            App.instance.logout();
            Intent intent = new Intent(getActivity(), SplashActivity.class);
            // CLEAR_TOP removes activities above an existing SplashActivity, and finish() closes
            // this one as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
            // Uses getBaseActivity rather than getActivity as the context.
            Intent proceedIntent = ProfileActivity.newIntent(getBaseActivity());
            startActivity(proceedIntent, null);
        });

        // Created last. The tocButton handler reads it, and onDestroy unbinds its connection.
        customTabsClient = new CustomTabsHelper(getActivity(), "http://www.app-vendor.example/#!agb/pmgfi");
    }

    public interface TitleListener {
        void onRewardFailed(String name);
    }
}
