package app.ui.home;

import android.view.View;

import io.codetail.animation.SupportAnimator;

/**
 * Hides the friend-invite card once its closing reveal has run. INVISIBLE keeps its layout space,
 * as when the card is hidden without an animation.
 */
public class DismissAnimationListener implements SupportAnimator.AnimatorListener {

    public final FriendInviteCard card;

    public DismissAnimationListener(FriendInviteCard card) {

        this.card = card;
    }

    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {

        card.root.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel() {
    }

    @Override
    public void onAnimationRepeat() {
    }
}
