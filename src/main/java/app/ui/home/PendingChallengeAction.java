/*
 * Holds the fragment, challenge id, user and coins that the challenge sheet's accept and decline
 * buttons need; the sheet casts its listener to this class to read them.
 */
package app.ui.home;

import com.jalrabex.model.PublicUser;

public class PendingChallengeAction implements ChallengeBottomSheetDialog.ChallengeSheetListener {

    public final HomeFragment fragment;
    public final String challengeId;
    public final PublicUser user;
    public final long coins;

    public PendingChallengeAction(HomeFragment fragment, String challengeId, PublicUser user, long coins) {

        this.fragment = fragment;
        this.challengeId = challengeId;
        this.user = user;
        this.coins = coins;
    }
}
