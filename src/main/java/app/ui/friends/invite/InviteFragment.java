/*
 * Shows two invite buttons and wires each one to a listener object that holds this fragment.
 * onCreate fills analyticsTracker and the inherited services from the app-wide component.
 * onCreateView inflates the layout, attaches the listeners and creates callbackManager.
 * onActivityResult forwards results to that manager so the dialog opened by fbClickListener can
 * receive its outcome, and refresh builds the text share chooser used by otherClickListener.
 */
package app.ui.friends.invite;

import a.c.g.a.CommonHelpers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentInviteBinding;
import app.di.AppComponent;
import app.core2.AnalyticsTracker;
import app.core2.AppServices;
import app.redeem.RedeemFragment;

import com.jalrabex.App;
import com.jalrabex.jalrabex.R;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;

public class InviteFragment extends RedeemFragment implements InviteView {

  private static final String TAG = InviteFragment.class.getSimpleName();

  public AnalyticsTracker analyticsTracker;
  public FragmentInviteBinding binding;

  /**
   * Built at field initialisation. They read analyticsTracker and callbackManager only when clicked,
   * after onCreate and onCreateView have set them.
   */
  public View.OnClickListener otherClickListener = new InviteFriendsOtherClickListener(this);
  public View.OnClickListener fbClickListener    = new InviteFriendsFbClickListener(this);
  public CallbackManager      callbackManager;


  /**
   * Attaches an empty arguments bundle; no values are passed in.
   */
  public static InviteFragment newInstance() {
    Bundle args = new Bundle();
    InviteFragment fragment = new InviteFragment();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    // After the superclass call, the component's injector sets analyticsTracker and the inherited
    // services; both listeners read analyticsTracker.
    super.onCreate(savedInstanceState);
    ((AppComponent) AppServices.component).inviteFragmentMembersInjector.injectMembers(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentInviteBinding.inflate(inflater, container, false);
    binding.inviteFacebookButton.setOnClickListener(fbClickListener);
    binding.inviteTextButton.setOnClickListener(otherClickListener);
    callbackManager = CommonHelpers.newCallbackManager();
    return binding.getRoot();
  }

  /**
   * Every result goes to callbackManager whatever its request code, which relies on onCreateView
   * having run, since callbackManager is null before it.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    ((CallbackManagerImpl) callbackManager).onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Opens a chooser for a plain-text ACTION_SEND intent whose message is invite_text_message
   * filled with the current user's nickname. InviteFriendsOtherClickListener calls it after
   * logging its event.
   */
  public final void refresh() {
    Intent share = new Intent(Intent.ACTION_SEND);
    share.setType("text/plain");
    share.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_text_message, App.instance.getUserNickname()));
    startActivity(Intent.createChooser(share, getString(R.string.title_invite)));
  }

}
