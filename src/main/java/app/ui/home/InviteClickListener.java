/*
 * Click listener for a card's invite button: it first dismisses the card, then starts
 * InviteActivity from the card's context.
 */
package app.ui.home;

import android.content.Context;
import android.view.View;

import com.jalrabex.ui.friends.invite.InviteActivity;

public class InviteClickListener implements View.OnClickListener {

    public final FriendInviteCard card;

    public InviteClickListener(FriendInviteCard card) {

        this.card = card;
    }

    @Override
    public void onClick(View v) {
        FriendInviteCard.dismiss(this.card);
        Context context = this.card.context;
        context.startActivity(InviteActivity.createIntent(context));
    }
}
