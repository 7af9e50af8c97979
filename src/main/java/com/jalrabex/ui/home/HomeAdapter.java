package com.jalrabex.ui.home;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core2.AppServices;
import app.databinding.ChallengeListHeaderBinding;
import app.databinding.ItemHomeChallengeBinding;
import app.redeem.BindingViewHolder;
import app.ui.home.SwipeStatePageListener;
import ui.challenge.ChallengePagerAdapter;
import app.ui.home.ChallengeBottomSheetDialog;
import app.ui.home.HomeFragment;
import app.ui.home.PendingChallengeAction;
import app.format.IntegerFormatter;

import com.jalrabex.jalrabex.R;
import com.jalrabex.model.ChallengeListItem;
import com.jalrabex.model.PublicUser;
import com.crashlytics.android.Crashlytics;
import com.karumi.headerrecyclerview.HeaderRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends HeaderRecyclerViewAdapter<BindingViewHolder, Object, ChallengeListItem, Object> {

    private static int TYPE_NO_CONTENT = 0;

    static {
        HomeAdapter.class.getSimpleName();
    }

    public enum SwipedState {
        SHOWING_PRIMARY_CONTENT,
        SHOWING_SECONDARY_CONTENT
    }

    public interface Listener {
    }

    public Listener listener;
    public Context context;
    public List<ChallengeListItem> items;
    public IntegerFormatter sharedPool;
    public List<SwipedState> swipedStates;
    public int secondaryTextColor;

    public HomeAdapter(Context context, ArrayList<ChallengeListItem> items, Listener listener, HomeFragment.HomeNavigator navigator) {
        this.context = context;
        // This also builds swipedStates, which must exist before any swipe callback indexes into
        // it.
        setChallenges(items);
        this.listener = listener;
        sharedPool = new IntegerFormatter();
        setHeader(new Object());

        TypedValue typedValue = new TypedValue();
        // The secondary text colour is resolved once here. With resolveRefs true, resourceId names
        // the final colour resource.
        this.context.getTheme().resolveAttribute(android.R.attr.textColorSecondary, typedValue, true);
        secondaryTextColor = ContextCompat.getColor(this.context, typedValue.resourceId);
    }

    /**
     *  Returns the swiped states of the given adapter.
     */
    public static List getSwipedStates(HomeAdapter adapter) {
        return adapter.swipedStates;
    }

    /**
     *  Called when a challenge is clicked; shows the challenge bottom sheet if it isn't shown yet.
     */
    public void onChallengeClick(String cardPointer, ChallengeListItem item, View v) {
        PublicUser versusUser = item.getVersusUser();
        long coinAmount = item.getCoinAmount();
        // listener must be a HomeFragment; any other Listener throws ClassCastException here.
        HomeFragment fragment = (HomeFragment) this.listener;
        // Looking up the tag first stops repeated taps from stacking a second bottom sheet. The
        // same tag is used in show below.
        if (fragment.getActivity().getSupportFragmentManager().findFragmentByTag("challenge_bottom_sheet") == null) {
            ChallengeBottomSheetDialog dialog = new ChallengeBottomSheetDialog();
            dialog.listener = new PendingChallengeAction(fragment, cardPointer, versusUser, coinAmount);
            dialog.show(fragment.getActivity().getSupportFragmentManager(), "challenge_bottom_sheet");
        }
    }

    /**
     *  Sets the swiped state of a list item if it is being reset.
     */
    public void onSwipeReset(BindingViewHolder viewHolder, ItemHomeChallengeBinding itemBinding, View v) {
        // swipedStates is indexed like items, one below the holder position (row 0 is the header).
        // The pager page is the enum ordinal, so primary content is page 0 and secondary is page 1.
        swipedStates.set(viewHolder.getAdapterPosition() - 1, SwipedState.SHOWING_PRIMARY_CONTENT);
        itemBinding.swipePager.setCurrentItem(swipedStates.get(viewHolder.getAdapterPosition() - 1).ordinal());
    }

    /**
     *  Returns the number of challenges to display in the list.
     */
    public int getChallengeCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     *  Updates the list of challenges.
     */
    public void setChallenges(ArrayList<ChallengeListItem> items) {

        // Store a copy of the list.
        if (items != null) {
            // Copying means later changes to the caller's list cannot desync items and
            // swipedStates.
            this.items = new ArrayList<>(items);
        }
        else {
            this.items = new ArrayList<>();
        }

        // Set all challenge cells to unswiped.
        swipedStates = new ArrayList<>();
        // swipedStates must stay the same length as items. Every removal from one is mirrored in
        // the other.
        for (int j = 0; j < this.items.size(); j++) {
            swipedStates.add(j, SwipedState.SHOWING_PRIMARY_CONTENT);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // One row is always added, plus a second when there are no challenges. For example, 3
        // challenges give 4 and 0 challenges give 2.
        return getChallengeCount() + 1 + (getChallengeCount() == 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 gets TYPE_NO_CONTENT (0) only when the list is empty. Otherwise the result is
        // -2, -3 or -1, depending on isHeaderPosition and isFooterPosition.
        if (position == 1 && getChallengeCount() == 0) {
            return TYPE_NO_CONTENT;
        } else {
            return isHeaderPosition(position)
                    ? -2
                    : isFooterPosition(position) ? -3 : -1;
        }
    }

    /**
     * The header shows the challenge list header, the no-content row the hint to start a
     * challenge, and every other row one challenge with its swipe buttons.
     */
    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == -2) {
            return new BindingViewHolder(ChallengeListHeaderBinding.inflate(inflater, parent, false));
        }
        if (viewType == TYPE_NO_CONTENT) {
            return new BindingViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_home_challenge_empty, parent, false));
        }
        ItemHomeChallengeBinding itemBinding = ItemHomeChallengeBinding.inflate(inflater, parent, false);
        itemBinding.swipePager.setAdapter(new ChallengePagerAdapter());
        return new BindingViewHolder(itemBinding);
    }

    /**
     * Row n shows challenge n - 1, since row 0 is the header. Only challenges that are still open
     * for this user can be swiped to their delete button or opened in the accept sheet; a tap on
     * any other row, or on the avatar, opens the challenge result.
     */
    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NO_CONTENT) {
            holder.binding.getRoot().setOnClickListener(this::onInviteClick);
            return;
        }
        if (viewType != -1) {
            return;
        }

        final ItemHomeChallengeBinding itemBinding = (ItemHomeChallengeBinding) holder.binding;
        final int index = position - 1;
        final ChallengeListItem item = items.get(index);
        final String cardPointer = item.getGameId();

        itemBinding.swipePager.setCurrentItem(swipedStates.get(index).ordinal());
        itemBinding.swipePager.setOnPageChangeListener(new SwipeStatePageListener(this, index));
        itemBinding.swipePager.setLocked(!item.isOpenedChallenge());

        AppServices.loadUserImage(context, itemBinding.avatarImage, item.getVersusUser());
        itemBinding.tvUser.setText(item.getVersusUserNickname());
        itemBinding.tvStatus.setText(item.getStatusString(context.getResources(), item.getCategory()));
        itemBinding.tvCoinAmount.setText(sharedPool.format(item.getCoinAmount()));
        itemBinding.tvUndo.setText(item.getVersusUserNickname());

        itemBinding.avatarImage.setOnClickListener(v -> onOpponentAvatarTap(cardPointer, itemBinding, item, v));
        itemBinding.tvUndo.setOnClickListener(v -> onSwipeReset(holder, itemBinding, v));
        itemBinding.tvDelete.setOnClickListener(v -> onChallengeDismissed(holder, cardPointer, v));
        itemBinding.vwChallengeListItem.setOnClickListener(v -> {
            if (item.isOpenedChallenge()) {
                onChallengeClick(cardPointer, item, v);
            } else {
                onOpponentAvatarClick(cardPointer, itemBinding, item, v);
            }
        });
    }

    /**
     *  Called when dismissing a challenge on the swipe list.
     */
    public void onChallengeDismissed(BindingViewHolder viewHolder, String cardPointer, View v) {

        // A stale position, as on a second tap of a row already removed, throws here. The
        // exception is logged instead of crashing, and that row is not removed or rejected again.
        try {
            items.remove(viewHolder.getAdapterPosition() - 1);
            swipedStates.remove(viewHolder.getAdapterPosition() - 1);
        } catch (IndexOutOfBoundsException ex) {
            Crashlytics.logException(ex);
            return;
        }

        notifyItemRangeRemoved(viewHolder.getAdapterPosition(), 1);
        // The rows below moved up: rebinding the rows gives their swipe listeners their new index.
        notifyItemRangeChanged(1, getChallengeCount());

        ((HomeFragment) listener).rejectChallenge(cardPointer);
    }

    /**
     *  Called when the opponent avatar is tapped.
     */
    public void onOpponentAvatarTap(String cardPointer, ItemHomeChallengeBinding itemBinding, ChallengeListItem item, View v) {
        ((HomeFragment) listener).openGameResult(cardPointer, itemBinding.avatarImage, item.getCoinAmount());
    }

    /**
     *  Called when the opponent avatar is clicked.
     */
    public void onOpponentAvatarClick(String cardPointer, ItemHomeChallengeBinding itemBinding, ChallengeListItem item, View v) {
        ((HomeFragment) listener).openGameResult(cardPointer, itemBinding.avatarImage, item.getCoinAmount());
    }

    /**
     *  Called when the invite button is clicked.
     */
    public void onInviteClick(View v) {
        ((HomeFragment) this.listener).openChallenge();
    }

}
