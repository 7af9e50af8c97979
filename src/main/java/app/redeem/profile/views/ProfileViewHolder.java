/*
 * Looks up a profile row's opponent image, progress bar and add-friend button once by id, so
 * callers avoid repeated findViewById calls.
 */
package app.redeem.profile.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.jalrabex.jalrabex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileViewHolder {

    public final CircleImageView opponentImage;
    public final ProgressBar progressBar;
    public final ImageButton addFriendButton;


    /**
     * findViewById returns null for an id absent from this view, and casting null succeeds, so a
     * field can be null.
     */
    public ProfileViewHolder(final View view) {
        opponentImage = (CircleImageView) view.findViewById(R.id.ivOpponent);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        addFriendButton = (ImageButton) view.findViewById(R.id.btAddFriend);

    }
}
