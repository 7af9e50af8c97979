/*
 * Shows the user's friends in a list and lets them delete one or open the invite screen. onCreate
 * injects friendsApi and analyticsTracker, and onViewCreated sets up an empty list and the invite
 * button. Each onResume calls loadFriends, which shows progress and enqueues a request whose
 * FriendsResponseCallback later calls showFriends. deleteFriend's callback reloads on success, as
 * does a RESULT_OK invite result.
 */
package app.ui.friends.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentFriendsBinding;
import app.di.AppComponent;
import app.core2.AnalyticsTracker;
import app.core2.AppServices;
import app.recycler.decor.SpacingItemDecoration;
import app.redeem.RedeemFragment;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.FriendsResponse;
import com.jalrabex.model.PublicUser;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.friends.friendslist.FriendsAdapter;

public class FriendsFragment extends RedeemFragment implements FriendsAdapter.FriendActionListener {

  private static final String TAG  = FriendsFragment.class.getSimpleName();
  /**
   * Request code for InviteActivity, started by InviteBannerClickListener and matched in
   * onActivityResult.
   */
  static final int    REQUEST_INVITE = 10;
  /**
   * Replaced by a new adapter on every showFriends call; the first one, made in onViewCreated, is
   * given null for both its data and its listener.
   */
  public FriendsAdapter           adapter;
  public ApiRequests       friendsApi;
  public AnalyticsTracker  analyticsTracker;

  public TitleListener listener;
  public LinearLayoutManager layoutManager;
  public FragmentFriendsBinding binding;

  public static interface TitleListener {
    public void showTitle(String title);
  }

  /**
   * The host activity must implement TitleListener or the cast throws ClassCastException.
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = activity;
    listener = (TitleListener) getActivity();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((AppComponent) AppServices.component).friendsFragmentMembersInjector.injectMembers(this);
    // Logged on each creation, after injection has set analyticsTracker.
    analyticsTracker.sendScreenView("Friends");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentFriendsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Assumes the host is a MainActivity; the toolbar hidden in onResume is shown again here.
    MainActivity activity = (MainActivity) getActivity();
    activity.showToolbar();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    ((MainActivity) getActivity()).hideToolbar();
    // listener is null once onDetach has run.
    if (listener != null) {
      listener.showTitle(getString(R.string.drawer_item_friends));
    }
    loadFriends();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    adapter = new FriendsAdapter(getActivity(), null, null);
    binding.friendsList.setAdapter(adapter);
    binding.friendsList.setHasFixedSize(true);
    SpacingItemDecoration itemDecoration = new SpacingItemDecoration(getResources(), ContextCompat.getColor(getActivity(), R.color.black_20));
    itemDecoration.setInsetsDp(56, 0);
    binding.friendsList.addItemDecoration(itemDecoration);
    layoutManager = new LinearLayoutManager(getActivity());
    binding.friendsList.setLayoutManager(layoutManager);

    binding.inviteButton.setOnClickListener(new InviteBannerClickListener(this));
  }

  /**
   * Each call shows progress and enqueues a fresh request; the retry passed in is this same
   * method, so a retried failure loads again the same way.
   */
  public final void loadFriends() {
    showActivityProgress();
    friendsApi.getFriendsResults().enqueue(
        new RequestCallback<>(
            new FriendsResponseCallback(this, this::loadFriends)));
  }

  /**
   * Builds a new adapter with this fragment as FriendActionListener. For example, with zero
   * friends it shows emptyView and hides the list, and with one or more it does the reverse.
   */
  public final void showFriends(FriendsResponse friendsResponse) {
    adapter = new FriendsAdapter(getActivity(), friendsResponse.getFriends(), this);
    binding.friendsList.setAdapter(adapter);
    if (friendsResponse.getFriends().size() == 0) {
      binding.emptyView.setVisibility(View.VISIBLE);
      binding.friendsList.setVisibility(View.GONE);
    } else {
      binding.emptyView.setVisibility(View.GONE);
      binding.friendsList.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only REQUEST_INVITE is handled, and only RESULT_OK reloads; other codes and cancelled
    // invites are ignored.
    switch (requestCode) {
      case REQUEST_INVITE:
        if (resultCode == Activity.RESULT_OK) {
          loadFriends();
        }
        break;
    }
  }

  /**
   * Shows progress and enqueues the delete by uid; the retry re-runs this method for the same
   * user, and success reloads the whole list.
   */
  public void deleteFriend(PublicUser user) {
    showActivityProgress();
    friendsApi.deleteFriend(user.getUid()).enqueue(
        new RequestCallback<Object>(
            new DeleteFriendCallback(this, () -> deleteFriend(user), user)));
  }


}
