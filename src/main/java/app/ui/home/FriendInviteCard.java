/*
 * Binds a friend-invite card view to a FriendInviteState. The constructor wires the close and
 * invite buttons, shows the formatted coin count, and picks the title and avatar by how many
 * friends were invited. dismiss reverses the reveal animator and waits for its end through
 * DismissAnimationListener, or hides the root at once when reverse returns null; then it notifies
 * closeListener. While animator is null, dismiss does nothing, so the card stays visible.
 */
package app.ui.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.core2.AppServices;
import app.format.IntegerFormatter;
import ui.friends.FriendInviteListener;
import ui.friends.FriendInviteViewHolder;

import com.jalrabex.jalrabex.R;
import com.jalrabex.model.FriendInviteState;
import com.jalrabex.model.PublicUser;

import io.codetail.animation.SupportAnimator;

public class FriendInviteCard {

    public Context context;
    public FriendInviteState state;
    public View root;
    public FriendInviteViewHolder views;
    public View.OnClickListener inviteClickListener;
    public View.OnClickListener dismissClickListener;
    public FriendInviteListener closeListener;
    public IntegerFormatter coinFormatter;
    /**
     * Must be set from outside for dismiss to have any effect; dismiss replaces it with its
     * reversed animator.
     */
    public SupportAnimator animator;

    public FriendInviteCard(Context context, View inflatedView, final FriendInviteState state) {
        // The listeners only keep a reference to the card, so building them before the other
        // fields are set is harmless.
        this.inviteClickListener = new InviteClickListener(FriendInviteCard.this);
        this.dismissClickListener = new DismissClickListener(FriendInviteCard.this);
        this.context = context;
        this.state = state;
        this.root = inflatedView;
        this.coinFormatter = new IntegerFormatter();

        this.views = new FriendInviteViewHolder(inflatedView);
        this.views.closeButton.setOnClickListener(this.dismissClickListener);
        this.views.coinsText.setText(this.coinFormatter.format(state.getCoins()));
        this.views.inviteButton.setOnClickListener(this.inviteClickListener);

        // Exactly one friend takes this branch; zero or several take the plural branch, for
        // example three friends calls getQuantityString with quantity 3 and format argument 3.
        if (state.getInvitedFriends().size() == 1) {
            // a single friend: show the profile picture and the name in the sentence
            PublicUser user = state.getInvitedFriends().get(0);
            this.views.avatar.setVisibility(View.VISIBLE);
            // Without an image path, the avatar keeps whatever the layout shows. Otherwise Picasso
            // loads the path into it asynchronously, with no completion callback.
            if (user.getProfileImage() == null || TextUtils.isEmpty(user.getProfileImage().getPath()) ) {
                this.views.avatar.setVisibility(View.VISIBLE);
            } else {
                AppServices.getPicasso(context).load(user.getProfileImage().getPath()).into(this.views.avatar, null);
            }
            // Quantity 1 selects the singular form, with the friend's nickname as its format
            // argument.
            String title = context.getResources().getQuantityString(R.plurals.friend_invite_title, 1, user.getNickname());
            this.views.titleText.setText(title);
        } else {
            // more than one friend: there is no single profile picture to show
            this.views.avatar.setVisibility(View.INVISIBLE);
            String title = context.getResources().getQuantityString(R.plurals.friend_invite_title, state.getInvitedFriends().size(), state.getInvitedFriends().size());
            this.views.titleText.setText(title);
        }
    }

    public static void dismiss(FriendInviteCard card) {
        if (card.animator != null) {
            // The field is replaced by the result of animator.reverse(). When that is null, the card
            // is hidden at once, and INVISIBLE keeps its layout space.
            card.animator = card.animator.reverse();
            if (card.animator != null) {
                card.animator.addListener(new DismissAnimationListener(card));
                card.animator.start();
            } else {
                card.root.setVisibility(View.INVISIBLE);
            }
            // Runs at once, not when the reverse animation ends.
            if (card.closeListener != null) {
                card.closeListener.onClose();
            }
        }
    }
}
