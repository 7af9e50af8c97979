/*
 * Shows a user's profile image with an add-friend button and sends a friend request when the
 * button is tapped. setUser must run before a tap: it stores the user and loads the image. For a
 * user who is not yet a friend, it also posts ShowContentRunnable on the button with a 250 ms
 * delay. A tap calls sendFriendRequest, which shows the progress bar, hides the button and
 * enqueues the request with a FriendAddCallback. The static accessors hand out a layout's binding,
 * user and activity, and can start its request from outside the instance.
 */
package com.jalrabex.common.ui.profileimagelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.redeem.BaseActivity;
import app.redeem.profile.FriendAddCallback;
import app.redeem.profile.ShowContentRunnable;
import app.redeem.profile.views.ProfileViewHolder;
import app.core2.AppServices;
import app.di.AppComponent;

import com.jalrabex.App;
import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.FriendsCreateRequest;
import com.jalrabex.model.PublicUser;

public class ProfileImageLayout extends FrameLayout {

	public ProfileViewHolder binding;

	public ApiRequests apiRequests;

	public BaseActivity baseActivity;

	public PublicUser user;

	public ProfileImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Injection is skipped in the layout editor, so apiRequests stays null there and
		// sendFriendRequest cannot run.
		if (!isInEditMode()) {
			((AppComponent) AppServices.component).profileImageLayoutMembersInjector.injectMembers(this);
		}

		FrameLayout.inflate(getContext(), R.layout.custom_profile_image_layout, this);
		binding = new ProfileViewHolder(this);

		binding.addFriendButton.setOnClickListener(imageClickListener);
	}

	public static ProfileViewHolder getBinding(ProfileImageLayout layout) {
		return layout.binding;
	}

	public static PublicUser getUser(ProfileImageLayout layout) {
		return layout.user;
	}

	public static BaseActivity getBaseActivity(ProfileImageLayout layout) {
		return layout.baseActivity;
	}

	public static void sendFriendRequest(ProfileImageLayout layout) {
		layout.sendFriendRequest();
	}

	public ImageView getImageView() {
		return binding.opponentImage;
	}

	public void setBaseActivity(BaseActivity activity) {
		baseActivity = activity;
	}

	/**
	 * Loads the default image and hides the add-friend button.
	 */
	public void resetImage(String defaultImageUrl) {
		AppServices.loadDefaultImage2(getContext(), binding.opponentImage);
		binding.addFriendButton.setVisibility(View.GONE);
	}

	public void setUser(PublicUser user) {
		this.user = user;

		AppServices.loadUserImage(getContext(), binding.opponentImage, user);

		// only for users that are not friends yet
		if (!App.instance.hasFriend(user.getUid())) {
			binding.addFriendButton.postDelayed(new ShowContentRunnable(this), 250);
		}
	}

	public final void sendFriendRequest() {

		// Needs the user from setUser; the request pairs that user's uid with the current user's
		// id.
		FriendsCreateRequest request = new FriendsCreateRequest(user.getUid(), App.instance.getCurrentUserId());

		binding.progressBar.setVisibility(View.VISIBLE);
		// Hiding the button while the request is pending stops it from being tapped again.
		binding.addFriendButton.setVisibility(View.GONE);

		apiRequests.createFriend(request).enqueue(new RequestCallback<>(new FriendAddCallback(this)));
	}

	public OnClickListener imageClickListener =  v -> {
		sendFriendRequest();
	};
}
