/*
 * Looks up the friend invite views by id from an inflated view and keeps five of them as typed
 * fields: close button, avatar, title, coins text and invite button. A missing id gives null. A
 * view of a different type throws ClassCastException at the cast.
 */
package ui.friends;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendInviteViewHolder {
    public final ImageView closeButton;
    /**
     * A circular image view from the hdodenhof CircleImageView library, so the layout must declare
     * that exact type.
     */
    public final CircleImageView avatar;
    public final TextView titleText;
    public final TextView coinsText;
    public final Button inviteButton;

    public FriendInviteViewHolder(View view) {
        RelativeLayout notificationLayout = (RelativeLayout) view.findViewById(R.id.vwFriendNotification);
        ImageView winningImage = (ImageView) view.findViewById(R.id.ivWinning);
        closeButton = (ImageView) view.findViewById(R.id.btnClose);
        avatar = (CircleImageView) view.findViewById(R.id.ivUser);
        titleText = (TextView) view.findViewById(R.id.tvFriendsTitle);
        LinearLayout coinsLayout = (LinearLayout) view.findViewById(R.id.vgCoins);
        coinsText = (TextView) view.findViewById(R.id.tvCoins);
        inviteButton = (Button) view.findViewById(R.id.btInvite);
    }
}
