/*
 * Binds a list of PublicUser friends to RecyclerView rows, one per friend. Each row has a two-page
 * ViewPager whose page is restored from swipedStates at the same index. FriendsPageListener
 * receives the adapter and position so it can work with that state. The action listener must be a
 * FriendsFragment, since delete, the dialog context and challenge launches cast it. Rows whose
 * language code differs from the current user's are tinted and show a dialog instead of opening a
 * challenge.
 */
package com.jalrabex.ui.friends.friendslist;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.redeem.BindingViewHolder;
import app.core2.AppServices;
import app.core2.ChallengeLauncher;
import app.format.IntegerFormatter;
import app.format.PriceFormatter;
import app.databinding.FriendItemBinding;
import ui.challenge.ChallengePagerAdapter;
import app.ui.friends.list.FriendsFragment;
import app.ui.friends.list.FriendsPageListener;

import com.jalrabex.App;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.PublicUser;
import com.jalrabex.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for diplaying the friend items
 */
public class FriendsAdapter extends RecyclerView.Adapter {

    /**
     * Defines the state the swipe container could be in
     */
    public enum SwipedState {
        /**
         * Ordinals are used as ViewPager page indices, so the primary content is page 0 and the
         * secondary content is page 1. Reordering the constants swaps the pages.
         */
        SHOWING_PRIMARY_CONTENT,
        SHOWING_SECONDARY_CONTENT
    }

    /**
     * Listen to change in the friendslist
     */
    public interface FriendActionListener {}

    // View
    public Activity activity;

    // Data
    public PriceFormatter scoreFormatter = new PriceFormatter();
    public IntegerFormatter coinFormatter = new IntegerFormatter();
    /**
     * Held by reference, so changes made by the caller show up on the next bind.
     */
    public List<PublicUser> friends;

    // Undo delete feature
    public List<SwipedState> swipedStates;
    /**
     * Cast to FriendsFragment in onBindViewHolder, so any other implementation fails on click.
     */
    public FriendActionListener listener;


    public FriendsAdapter(
        Activity activity,
        List<PublicUser> friends,
        FriendActionListener listener
    ) {
        this.activity = activity;

        // A null list becomes an empty list, so getItemCount returns 0 instead of throwing.
        if (friends != null) {
            this.friends = friends;
        }
        else {
            this.friends = new ArrayList<>();
        }

        this.listener = listener;

        this.swipedStates = new ArrayList<>();

        // One state per friend, all starting on the primary page. onBindViewHolder indexes both
        // lists by position, so they must stay the same length.
        for (int i = 0; i < this.friends.size(); i++) {
            swipedStates.add(i, SwipedState.SHOWING_PRIMARY_CONTENT);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FriendItemBinding itemBinding = FriendItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // The viewpager
        ChallengePagerAdapter challengePagerAdapter = new ChallengePagerAdapter();
        // Each row gets its own pager adapter, created once per holder.
        itemBinding.viewPager.setAdapter(challengePagerAdapter);
        return new BindingViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders always come from onCreateViewHolder, so the cast to FriendItemBinding holds.
        final FriendItemBinding binding = (FriendItemBinding) ((BindingViewHolder) holder).binding;

        PublicUser friend = friends.get(position);

        // The swiped state
        binding.viewPager.setCurrentItem(swipedStates.get(position).ordinal());
        // A new listener is set on every bind, replacing the one from a recycled row so that
        // swipes update the right position.
        binding.viewPager.setOnPageChangeListener(new FriendsPageListener(this, position));

        binding.tvUndo.setText(friend.getNickname());
        // The lambda captures this row's friend, so deleting removes the friend shown, not a
        // recycled one.
        binding.tvDelete.setOnClickListener(v -> ((FriendsFragment) listener).deleteFriend(friend));

        // Manually load image
        AppServices.loadUserImage(activity, binding.ivUser, friend);

        // Clears any click handler on the challenge root.
        binding.vwChallengeRoot.setOnClickListener(null);


        // The coins and euros
        binding.tvCoinAmount.setText(coinFormatter.format(friend.getTotalCoins()));

        // The same total coins are formatted again as a price in the euro field.
        binding.tvEuroAmount.setText(scoreFormatter.formatPrice(friend.getTotalCoins()));

        User user = App.instance.getCurrentUser();
        // With no logged-in user the language is empty, so only a friend whose code is also empty
        // passes the check below.
        String  userLang = user == null ? "" : user.getLanguage();
        Log.e("cash","@@@@@@@@@@@@@@@@@@@@ compare : " + friend.getLanguageCode() + " and : "+userLang);
        // Decide what to do based on the language synch
        if (!friend.getLanguageCode().equals(userLang)) {
            // A mismatched language tints the row and replaces the challenge launch with an
            // explanation dialog.
            binding.llItem.setBackgroundColor(ContextCompat.getColor(activity, R.color.wrong_language_background));
            binding.llItem.setOnClickListener(v -> {
                Context dialogContext = ((FriendsFragment) listener).getContext();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(dialogContext);
                alertDialogBuilder.setTitle(R.string.dialog_wrong_language_challenge_title);
                alertDialogBuilder.setMessage(R.string.dialog_wrong_language_challenge_text);
                alertDialogBuilder.show();
            });
        }
        // It's all good
        else {
            // Colour 0 is transparent, which clears a tint left over from a recycled mismatched
            // row.
            binding.llItem.setBackgroundColor(0);

            // Set up click listener for entering the game
            binding.llItem.setOnClickListener(v -> {
                Fragment fragment = (FriendsFragment) listener;
                // getActivity() is null once the fragment is detached, and then the tap does
                // nothing.
                if (fragment.getActivity() != null) {
                    ChallengeLauncher.openChallenge(fragment.getActivity(), friend, binding.ivUser);
                }
            });
        }
    }
}
