/*
 * Runnable that makes a ProfileImageLayout's add-friend button visible when run, for example when
 * posted to a view or handler.
 */
package app.redeem.profile;

import android.view.View;

import com.jalrabex.common.ui.profileimagelayout.ProfileImageLayout;

public class ShowContentRunnable implements Runnable {

    public final ProfileImageLayout layout;


    public ShowContentRunnable(final ProfileImageLayout layout) {
        this.layout = layout;
    }


    @Override public void run() {
        ProfileImageLayout.getBinding(layout).addFriendButton.setVisibility(View.VISIBLE);
    }
}
