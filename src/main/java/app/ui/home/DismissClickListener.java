/*
 * Click listener that forwards each click to FriendInviteCard.dismiss for the card it was built
 * with.
 */
package app.ui.home;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final FriendInviteCard card;

    public DismissClickListener(FriendInviteCard card) {

        this.card = card;
    }

    @Override
    public void onClick(View v) {

        FriendInviteCard.dismiss(this.card);
    }
}
