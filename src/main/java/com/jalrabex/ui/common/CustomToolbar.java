/*
 * Builds a toolbar that shows the coin balance, diamond count, avatar and nickname, and opens the
 * settings, balance or purchase screen when the matching area is tapped. The constructor calls
 * setup, which injects Picasso and the coin formatter before inflating, so later setters can use
 * them. setup reads the first values from App.instance, then subscribes to EventBus events 0 and 2
 * to refresh them. Those subscriptions are released in onDetachedFromWindow. In the layout editor
 * only the raw layout is inflated and binding stays null.
 */
package com.jalrabex.ui.common;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.core2.AppServices;
import app.di.AppComponent;
import app.format.IntegerFormatter;
import app.wrapper.user.UserHolder;
import app.databinding.CustomToolbarBinding;
import app.game.EventBus;

import com.jalrabex.App;
import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.navigation.Navigation;
import com.jalrabex.common.ui.navigation.NavigationLink;
import com.jalrabex.model.User;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.balance.BalanceActivity;
import com.jalrabex.ui.iap.InAppPurchaseActivity;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.NumberFormat;

import javax.inject.Inject;

/**
 * The custom toolbar.
 *
 * Handles displaying of coins, diamonds and navigating to the settings screen
 */
public class CustomToolbar extends FrameLayout {

    /**
     * Kept from the constructor so the click listeners can build intents and start activities with
     * it.
     */
    public Context context;

    public CustomToolbarBinding binding;

    /**
     * Tracks whether the profile area is still shown, so hideSettings only acts on its first call.
     */
    public boolean showSettingsButton = true;

    @Inject public Picasso picasso;

    @Inject
    public IntegerFormatter coinFormatter;


    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Runs during construction, so a toolbar inflated from XML is populated at once.
        setup();
    }

    /**
     * Injects the dependencies, inflates the layout and sets up the listeners
     */
    public void setup() {
        // In the layout editor preview, injection and the event bus are skipped and binding is
        // never set.
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.custom_toolbar, this);
            return;
        }

        ((AppComponent) AppServices.component).customToolbarMembersInjector.injectMembers(this);

        // Injection has already run at this point, and attaching to this makes the binding's views
        // children of the FrameLayout.
        binding = CustomToolbarBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        // The margin
        binding.toolbar.setContentInsetsAbsolute(0, 0);

        // Setup the default listeners for the user part
        binding.profileLayout.setOnClickListener(v -> {
            // Tapping the profile area reopens MainActivity on the settings navigation link.
            Intent intent = MainActivity.createIntent(context, true, new Navigation(NavigationLink.NAVIGATION_SETTINGS));
            context.startActivity(intent);
        });

        // Click listeners for diamonds and balance
        binding.coinsLayout.setOnClickListener(v -> {
            Intent intent = BalanceActivity.createIntent(context);
            // CLEAR_TOP brings an existing BalanceActivity in the task to the front and drops
            // activities above it. NEW_TASK allows starting from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        });

        binding.diamondsLayout.setOnClickListener(v -> {
            Intent intent = InAppPurchaseActivity.createIntent(context);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });

        // Seeds the views from the app's cached amounts, so values show before any event arrives.
        setBalance(App.instance.getCoinAmount());
        setDiamonds(App.instance.getDiamondAmount());
        setUser(App.instance.getCurrentUser());

        // Event 0 refreshes both amounts. post() queues the update on the view's UI thread,
        // whatever thread delivers the event.
        EventBus.subscribe(0, this, e -> post(() -> {
            setBalance(App.instance.getCoinAmount());
            setDiamonds(App.instance.getDiamondAmount());
        }));

        // Event 2 reloads the nickname and avatar from the current user.
        EventBus.subscribe(2, this, e -> post(() -> setUser(App.instance.getCurrentUser())));
    }


    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops every subscription registered in setup under this view as owner.
        EventBus.dispose(this);
    }

    /**
     * Otto handler that passes the event's user to setUser, so a null user leaves the view as it
     * is.
     */
    @Subscribe
    public void onProfileLoaded(UserHolder data) {
        setUser(data.user);
    }

    public void setBalance(long balance) {
        // -1 hides the coin area. The text is still formatted and set either way, so a later valid
        // balance only needs the visibility switched back.
        if (balance == -1) {
            binding.coinsLayout.setVisibility(GONE);
        }
        else {
            binding.coinsLayout.setVisibility(VISIBLE);
        }
        String formattedCoins = coinFormatter.format(balance);
        binding.coinsActionText.setText(formattedCoins);
    }

    public void setUser(User user) {
        // A null user keeps whatever avatar and nickname were shown before.
        if (user == null) {
            return;
        }
        // Without a profile image the avatar view keeps its current drawable. fit() scales the
        // download to the ImageView's measured size.
        if (user.getProfileImage() != null) {
            RequestCreator request = picasso.load(user.getProfileImage().getPath());
            request.fit();
            request.into(binding.avatarImage, null);
        }

        binding.usernameText.setText(user.getNickname());
    }

    public void hideSettings() {
        if (showSettingsButton) {
            // INVISIBLE keeps the profile area's space, so the coin and diamond views do not
            // shift.
            binding.profileLayout.setVisibility(View.INVISIBLE);
            showSettingsButton = false;
        }
    }

    public void setDiamonds(long amount) {
        if (amount == -1) {
            binding.diamondsLayout.setVisibility(GONE);
        }
        else {
            binding.diamondsLayout.setVisibility(VISIBLE);
        }
        // Diamonds use the default-locale integer format, so 12345 shows as "12,345" in a US
        // English locale. -1 hides the area, as in setBalance.
        String formattedAmount = NumberFormat.getIntegerInstance().format(amount);
        binding.diamondsActionText.setText(formattedAmount);
    }
}
