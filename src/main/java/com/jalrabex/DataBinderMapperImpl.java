/*
 * Maps Android layout resources to the data-binding classes that wrap their inflated views,
 * through the overrides the Android data binding framework calls on a DataBinderMapper. The static
 * table layoutIds turns each R.layout id into a dense index from 1 to 59. getDataBinder switches
 * on that index, checks the root view's tag against the expected tag text, and either builds the
 * matching binding or throws when the tag differs. getLayoutId runs the reverse path, turning a
 * tag string into an R.layout id through the lazily built map in InnerLayoutIdLookup, and the id
 * it returns is a key of layoutIds. Both tables are static, filled once in static initializers and
 * only read by the methods here.
 */
package com.jalrabex;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.helpers.AppHelpers;
import app.databinding.BadgeItemBindingImpl;
import app.databinding.ChallengeBetBindingImpl;
import app.databinding.ChallengeBottomSheetBindingImpl;
import app.databinding.ChallengeListHeaderBindingImpl;
import app.databinding.ChallengeListTutorialViewBindingImpl;
import app.databinding.ChallengeSplashAnimationViewBindingImpl;
import app.databinding.CoinTextViewBindingImpl;
import app.databinding.CustomBottomNavigationBarBindingImpl;
import app.databinding.CustomSpecialOfferBindingImpl;
import app.databinding.CustomToolbarBindingImpl;
import app.databinding.DiamondLevelBindingImpl;
import app.databinding.DiamondsBinding;
import app.databinding.DiamondsDealDialogBinding;
import app.databinding.DialogTournamentDetailsBinding;
import app.databinding.FeaturedTournamentBinding;
import app.databinding.FeaturedTournamentHeaderBindingImpl;
import app.databinding.FragmentChallengeBinding;
import app.databinding.FragmentFriendsBinding;
import app.databinding.FragmentFriendsSearchBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.FragmentInAppPurchaseBindingImpl;
import app.databinding.FragmentInviteBindingImpl;
import app.databinding.FragmentListBindingImpl;
import app.databinding.FragmentQuestionBindingImpl;
import app.databinding.FragmentRedeemBindingImpl;
import app.databinding.FragmentResultChallengeBindingImpl;
import app.databinding.FragmentResultTournamentBindingImpl;
import app.databinding.FragmentSettingsBindingImpl;
import app.databinding.FreeEarningButtonBindingImpl;
import app.databinding.ChallengeListItemBinding;
import app.databinding.GameDiamondsLevelScreenBindingImpl;
import app.databinding.InviteFriendsBinding;
import app.databinding.ItemFriendSearchBinding;
import app.databinding.ItemHomeChallengeBinding;
import app.databinding.ItemHomeChallengeEmptyBinding;
import app.databinding.ItemHomeChallengeTutorialBinding;
import app.databinding.ItemIapDiamondBinding;
import app.databinding.ItemIapHeaderBindingImpl;
import app.databinding.ItemIapOtherBindingImpl;
import app.databinding.ItemRedeemBindingImpl;
import app.databinding.ItemTopAlltimeBindingImpl;
import app.databinding.LoginFormBinding;
import app.databinding.LoginScreenBindingImpl;
import app.databinding.LoginSplashBindingImpl;
import app.databinding.MainActivityBinding;
import app.databinding.OpponentViewBindingImpl;
import app.databinding.ProfileBindingImpl;
import app.databinding.ProgressBarBindingImpl;
import app.databinding.RedeemItemBindingImpl;
import app.databinding.SearchFriendsToolbarBindingImpl;
import app.databinding.SettingsNotificationsBindingImpl;
import app.databinding.SignUpBindingImpl;
import app.databinding.SoloGameResultViewBindingImpl;
import app.databinding.StatusCoinsBinding;
import app.databinding.TournamentBindingImpl;
import app.databinding.TournamentItemBinding;
import app.databinding.TournamentRankingBinding;
import app.databinding.TournamentRankingItemBindingImpl;
import app.databinding.TournamentRecyclerViewBindingImpl;
import app.databinding.TournamentShowAllBindingImpl;

import com.jalrabex.jalrabex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every instance answers the same way from the static tables and needs
 * no setup after construction.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids; values are the case numbers getDataBinder switches on, 1
   * through 59, one per layout. No value is 0, because SparseIntArray.get returns 0 for a missing
   * key, so 0 means the layout is not handled here. The initial capacity of 59 equals the number
   * of puts below. A new layout needs a put with the next free number and a matching case in
   * getDataBinder; with the put alone, getDataBinder finds no case and returns null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(59);

  static {
    // The entries run in alphabetical order of layout name, but lookups do not depend on that
    // order. Only the value counts, and it must agree with the case that builds the binding:
    // activity_game gets 1, so case 1 handles it.
    layoutIds.put(R.layout.activity_game, 1);
    layoutIds.put(R.layout.activity_main, 2);
    layoutIds.put(R.layout.challenge_bottom_sheet_dialog, 3);
    layoutIds.put(R.layout.challenge_list_fragment_header, 4);
    layoutIds.put(R.layout.challenge_list_tutorial_view, 5);
    layoutIds.put(R.layout.challenge_splash_animation_view, 6);
    layoutIds.put(R.layout.challenge_view, 7);
    layoutIds.put(R.layout.coin_textview, 8);
    layoutIds.put(R.layout.custom_bottom_navigation_bar, 9);
    layoutIds.put(R.layout.custom_bottom_navigation_bar_tab, 10);
    layoutIds.put(R.layout.custom_featured_tournament_header_view, 11);
    layoutIds.put(R.layout.custom_free_earning_button, 12);
    layoutIds.put(R.layout.custom_search_friends_toolbar, 13);
    layoutIds.put(R.layout.custom_special_offer, 14);
    layoutIds.put(R.layout.custom_toolbar, 15);
    layoutIds.put(R.layout.custom_tournament_details_view, 16);
    layoutIds.put(R.layout.custom_tournament_header_view, 17);
    layoutIds.put(R.layout.dialog_diamonds_starter_package, 18);
    layoutIds.put(R.layout.dialog_tournament_details, 19);
    layoutIds.put(R.layout.fragment_challenge, 20);
    layoutIds.put(R.layout.fragment_friends, 21);
    layoutIds.put(R.layout.fragment_friends_search, 22);
    layoutIds.put(R.layout.fragment_home, 23);
    layoutIds.put(R.layout.fragment_in_app_purchase, 24);
    layoutIds.put(R.layout.fragment_invite, 25);
    layoutIds.put(R.layout.fragment_list, 26);
    layoutIds.put(R.layout.fragment_login, 27);
    layoutIds.put(R.layout.fragment_login_splash, 28);
    layoutIds.put(R.layout.fragment_profile, 29);
    layoutIds.put(R.layout.fragment_question, 30);
    layoutIds.put(R.layout.fragment_redeem, 31);
    layoutIds.put(R.layout.fragment_redeem_detail, 32);
    layoutIds.put(R.layout.fragment_result_challenge, 33);
    layoutIds.put(R.layout.fragment_result_tournament, 34);
    layoutIds.put(R.layout.fragment_settings, 35);
    layoutIds.put(R.layout.fragment_settings_notifications, 36);
    layoutIds.put(R.layout.fragment_sign_up, 37);
    layoutIds.put(R.layout.fragment_tournament, 38);
    layoutIds.put(R.layout.fragment_tutorial, 39);
    // Index 40 is the only layout with two tag variants, a default one and an xhdpi one. Both
    // share this one resource id, so a single entry covers them, and case 40 tells them apart by
    // tag.
    layoutIds.put(R.layout.game_diamonds_level_screen, 40);
    layoutIds.put(R.layout.item_balance, 41);
    layoutIds.put(R.layout.item_friend, 42);
    layoutIds.put(R.layout.item_friend_invite_notification, 43);
    layoutIds.put(R.layout.item_friend_search, 44);
    layoutIds.put(R.layout.item_home_challenge, 45);
    layoutIds.put(R.layout.item_home_challenge_empty, 46);
    layoutIds.put(R.layout.item_home_challenge_tutorial, 47);
    layoutIds.put(R.layout.item_iap_diamond, 48);
    layoutIds.put(R.layout.item_iap_header, 49);
    // Index 50 is the last one the first switch in getDataBinder handles.
    layoutIds.put(R.layout.item_iap_other, 50);
    // Indexes 51 to 59 are handled by the second switch, which is reached only after the first
    // switch matches no case.
    layoutIds.put(R.layout.item_redeem, 51);
    layoutIds.put(R.layout.item_top_alltime, 52);
    layoutIds.put(R.layout.item_tournament_card, 53);
    layoutIds.put(R.layout.item_tournament_ranking_normal, 54);
    layoutIds.put(R.layout.item_tournament_ranking_show_all, 55);
    layoutIds.put(R.layout.question_challenge_header_view, 56);
    layoutIds.put(R.layout.question_solo_game_header_view, 57);
    layoutIds.put(R.layout.solo_game_progress_bar_view, 58);
    // 59 is the highest index, equal to both the entry count and the capacity given to layoutIds.
    layoutIds.put(R.layout.tournament_recycler_view, 59);
  }

  /**
   * Receives the root view of an inflated layout together with that layout's R.layout id. An id
   * not in layoutIds gives index 0, and the method returns null without reading the view, so null
   * means this mapper does not know the layout. For a known layout: a null tag throws
   * RuntimeException, a tag matching none of the expected strings throws IllegalArgumentException,
   * and a matching tag yields a new binding built from bindingComponent and view. Example:
   * R.layout.coin_textview gives 8, and a view tagged "layout/coin_textview_0" yields a
   * CoinTextViewBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is not a key, and that 0 is how any layout
    // outside the 59 listed is told apart.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The view and its tag are looked at only inside this branch.
    if(localizedLayoutId > 0) {
      // The tag is read once and kept in a final local, so every comparison in the switches sees
      // the same object.
      final Object tag = view.getTag();
      // The null check runs once for every known layout before any switch, so no case needs its
      // own guard. As a result, a missing tag and a wrong tag end in different exception types.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal rather than on tag. That call cannot throw
      // for any tag object: a tag that is not a String simply fails the comparison. Every case
      // either returns or throws, so nothing falls through into the next case. Indexes above 50
      // match no case here and drop to the second switch.
      switch(localizedLayoutId) {
        // The binding class chosen for activity_game is DiamondLevelBindingImpl. Class names here
        // do not always follow layout names, so any change must keep each layout paired with the
        // class in its own case.
        case  1: {
          if ("layout/activity_game_0".equals(tag)) {
            return new DiamondLevelBindingImpl(bindingComponent, view);
          }
          // The message is built by passing the fixed text and the received tag object to
          // AppHelpers.concatStringObject. For a view tagged "layout/other_0", it names
          // activity_game and carries that received tag.
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for activity_game is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for activity_main is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/challenge_bottom_sheet_dialog_0".equals(tag)) {
            return new ChallengeBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for challenge_bottom_sheet_dialog is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/challenge_list_fragment_header_0".equals(tag)) {
            return new ChallengeListHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for challenge_list_fragment_header is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/challenge_list_tutorial_view_0".equals(tag)) {
            return new ChallengeListTutorialViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for challenge_list_tutorial_view is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/challenge_splash_animation_view_0".equals(tag)) {
            return new ChallengeSplashAnimationViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for challenge_splash_animation_view is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/challenge_view_0".equals(tag)) {
            return new ChallengeBetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for challenge_view is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/coin_textview_0".equals(tag)) {
            return new CoinTextViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for coin_textview is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/custom_bottom_navigation_bar_0".equals(tag)) {
            return new CustomBottomNavigationBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for custom_bottom_navigation_bar is invalid. Received: ", tag));
        }
        // custom_bottom_navigation_bar_tab is bound with BadgeItemBindingImpl, while case 9 uses
        // CustomBottomNavigationBarBindingImpl for the bar layout itself.
        case  10: {
          if ("layout/custom_bottom_navigation_bar_tab_0".equals(tag)) {
            return new BadgeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for custom_bottom_navigation_bar_tab is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/custom_featured_tournament_header_view_0".equals(tag)) {
            return new FeaturedTournamentHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for custom_featured_tournament_header_view is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/custom_free_earning_button_0".equals(tag)) {
            return new FreeEarningButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for custom_free_earning_button is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/custom_search_friends_toolbar_0".equals(tag)) {
            return new SearchFriendsToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for custom_search_friends_toolbar is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/custom_special_offer_0".equals(tag)) {
            return new CustomSpecialOfferBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for custom_special_offer is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/custom_toolbar_0".equals(tag)) {
            return new CustomToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for custom_toolbar is invalid. Received: ", tag));
        }
        // Cases 16 and 17 pair custom_tournament_details_view with TournamentRankingBinding and
        // custom_tournament_header_view with FeaturedTournamentBinding. Several cases build
        // classes without the Impl suffix, yet every case passes the same two arguments,
        // bindingComponent and view.
        case  16: {
          if ("layout/custom_tournament_details_view_0".equals(tag)) {
            return new TournamentRankingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for custom_tournament_details_view is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/custom_tournament_header_view_0".equals(tag)) {
            return new FeaturedTournamentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for custom_tournament_header_view is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/dialog_diamonds_starter_package_0".equals(tag)) {
            return new DiamondsDealDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for dialog_diamonds_starter_package is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/dialog_tournament_details_0".equals(tag)) {
            return new DialogTournamentDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for dialog_tournament_details is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/fragment_challenge_0".equals(tag)) {
            return new FragmentChallengeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_challenge is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/fragment_friends_0".equals(tag)) {
            return new FragmentFriendsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_friends is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/fragment_friends_search_0".equals(tag)) {
            return new FragmentFriendsSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_friends_search is invalid. Received: ", tag));
        }
        case  23: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/fragment_in_app_purchase_0".equals(tag)) {
            return new FragmentInAppPurchaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_in_app_purchase is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/fragment_invite_0".equals(tag)) {
            return new FragmentInviteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_invite is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_list is invalid. Received: ", tag));
        }
        // fragment_login is bound with LoginFormBinding, and fragment_login_splash in case 28 with
        // LoginSplashBindingImpl.
        case  27: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_login is invalid. Received: ", tag));
        }
        case  28: {
          if ("layout/fragment_login_splash_0".equals(tag)) {
            return new LoginSplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_login_splash is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_profile is invalid. Received: ", tag));
        }
        case  30: {
          if ("layout/fragment_question_0".equals(tag)) {
            return new FragmentQuestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_question is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/fragment_redeem_0".equals(tag)) {
            return new FragmentRedeemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_redeem is invalid. Received: ", tag));
        }
        case  32: {
          if ("layout/fragment_redeem_detail_0".equals(tag)) {
            return new RedeemItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_redeem_detail is invalid. Received: ", tag));
        }
        case  33: {
          if ("layout/fragment_result_challenge_0".equals(tag)) {
            return new FragmentResultChallengeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_result_challenge is invalid. Received: ", tag));
        }
        case  34: {
          if ("layout/fragment_result_tournament_0".equals(tag)) {
            return new FragmentResultTournamentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_result_tournament is invalid. Received: ", tag));
        }
        case  35: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_settings is invalid. Received: ", tag));
        }
        case  36: {
          if ("layout/fragment_settings_notifications_0".equals(tag)) {
            return new SettingsNotificationsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_settings_notifications is invalid. Received: ", tag));
        }
        case  37: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new SignUpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_sign_up is invalid. Received: ", tag));
        }
        case  38: {
          if ("layout/fragment_tournament_0".equals(tag)) {
            return new TournamentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_tournament is invalid. Received: ", tag));
        }
        // fragment_tutorial is bound with LoginScreenBindingImpl, a different class from the one
        // fragment_login uses in case 27.
        case  39: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new LoginScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for fragment_tutorial is invalid. Received: ", tag));
        }
        // This is the only case that accepts two tags. A view tagged
        // "layout/game_diamonds_level_screen_0" gets GameDiamondsLevelScreenBindingImpl; one
        // tagged "layout-xhdpi/game_diamonds_level_screen_0", the xhdpi density variant, gets
        // DiamondsBinding. Both variants reach this case because they share
        // R.layout.game_diamonds_level_screen, so the tag alone decides which class is built.
        case  40: {
          if ("layout/game_diamonds_level_screen_0".equals(tag)) {
            return new GameDiamondsLevelScreenBindingImpl(bindingComponent, view);
          }
          // This check runs only after the default tag fails. Any other tag, including one for
          // another density folder, falls through to the exception below.
          if ("layout-xhdpi/game_diamonds_level_screen_0".equals(tag)) {
            return new DiamondsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for game_diamonds_level_screen is invalid. Received: ", tag));
        }
        // item_balance is bound with StatusCoinsBinding.
        case  41: {
          if ("layout/item_balance_0".equals(tag)) {
            return new StatusCoinsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for item_balance is invalid. Received: ", tag));
        }
        // item_friend is bound with ChallengeListItemBinding, and item_friend_invite_notification
        // in case 43 with InviteFriendsBinding.
        case  42: {
          if ("layout/item_friend_0".equals(tag)) {
            return new ChallengeListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for item_friend is invalid. Received: ", tag));
        }
        case  43: {
          if ("layout/item_friend_invite_notification_0".equals(tag)) {
            return new InviteFriendsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for item_friend_invite_notification is invalid. Received: ", tag));
        }
        case  44: {
          if ("layout/item_friend_search_0".equals(tag)) {
            return new ItemFriendSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for item_friend_search is invalid. Received: ", tag));
        }
        case  45: {
          if ("layout/item_home_challenge_0".equals(tag)) {
            return new ItemHomeChallengeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for item_home_challenge is invalid. Received: ", tag));
        }
        case  46: {
          if ("layout/item_home_challenge_empty_0".equals(tag)) {
            return new ItemHomeChallengeEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for item_home_challenge_empty is invalid. Received: ", tag));
        }
        case  47: {
          if ("layout/item_home_challenge_tutorial_0".equals(tag)) {
            return new ItemHomeChallengeTutorialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for item_home_challenge_tutorial is invalid. Received: ", tag));
        }
        case  48: {
          if ("layout/item_iap_diamond_0".equals(tag)) {
            return new ItemIapDiamondBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for item_iap_diamond is invalid. Received: ", tag));
        }
        case  49: {
          if ("layout/item_iap_header_0".equals(tag)) {
            return new ItemIapHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for item_iap_header is invalid. Received: ", tag));
        }
        // This is the last case of the first switch, and 50 is the same bound the test after the
        // switch uses.
        case  50: {
          if ("layout/item_iap_other_0".equals(tag)) {
            return new ItemIapOtherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for item_iap_other is invalid. Received: ", tag));
        }
      }
      // Control reaches this test only when the first switch matched nothing. For values taken
      // from layoutIds, that means 51 to 59, since every case from 1 to 50 returns or throws.
      if(localizedLayoutId > 50) {
        // Follows the same pattern as the first switch: an exact tag comparison, then either a new
        // binding or an IllegalArgumentException naming the layout.
        switch(localizedLayoutId) {
          // item_redeem is bound with ItemRedeemBindingImpl, while fragment_redeem_detail in case
          // 32 uses RedeemItemBindingImpl; the two similar class names belong to different
          // layouts.
          case  51: {
            if ("layout/item_redeem_0".equals(tag)) {
              return new ItemRedeemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for item_redeem is invalid. Received: ", tag));
          }
          case  52: {
            if ("layout/item_top_alltime_0".equals(tag)) {
              return new ItemTopAlltimeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for item_top_alltime is invalid. Received: ", tag));
          }
          case  53: {
            if ("layout/item_tournament_card_0".equals(tag)) {
              return new TournamentItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for item_tournament_card is invalid. Received: ", tag));
          }
          case  54: {
            if ("layout/item_tournament_ranking_normal_0".equals(tag)) {
              return new TournamentRankingItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for item_tournament_ranking_normal is invalid. Received: ", tag));
          }
          case  55: {
            if ("layout/item_tournament_ranking_show_all_0".equals(tag)) {
              return new TournamentShowAllBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for item_tournament_ranking_show_all is invalid. Received: ", tag));
          }
          // question_challenge_header_view is bound with OpponentViewBindingImpl here, and
          // question_solo_game_header_view in case 57 with SoloGameResultViewBindingImpl.
          case  56: {
            if ("layout/question_challenge_header_view_0".equals(tag)) {
              return new OpponentViewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for question_challenge_header_view is invalid. Received: ", tag));
          }
          case  57: {
            if ("layout/question_solo_game_header_view_0".equals(tag)) {
              return new SoloGameResultViewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for question_solo_game_header_view is invalid. Received: ", tag));
          }
          case  58: {
            if ("layout/solo_game_progress_bar_view_0".equals(tag)) {
              return new ProgressBarBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for solo_game_progress_bar_view is invalid. Received: ", tag));
          }
          // This is the highest index in layoutIds. A layout numbered 60 or above needs its own
          // case in this switch; the guard above already admits any value over 50, so no other
          // change there is required.
          case  59: {
            if ("layout/tournament_recycler_view_0".equals(tag)) {
              return new TournamentRecyclerViewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(AppHelpers.concatStringObject("The tag for tournament_recycler_view is invalid. Received: ", tag));
          }
        }
      }
    }
    // Reached only for a layout id absent from layoutIds, which SparseIntArray.get turns into 0.
    // Every known layout has already returned a binding or thrown above.
    return null;
  }

  /**
   * Overload for a layout given as several root views. For a known layout and a non-empty array,
   * it reads only the first view's tag and throws RuntimeException when that tag is null. In every
   * other case, including a known layout whose first view has a tag, it returns null, because this
   * method builds no binding for any layout in layoutIds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The && operands run left to right. A null or empty array stops before views[0] is read, and
    // an unknown layout id, which gives 0, skips the tag check entirely.
    if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns the tag text found on a root view back into its R.layout id, the kind of key layoutIds
   * uses. Example: "layout-xhdpi/game_diamonds_level_screen_0" gives
   * R.layout.game_diamonds_level_screen; layoutIds turns that into 40, and case 40 in
   * getDataBinder then builds DiamondsBinding for that tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup class is touched, so InnerLayoutIdLookup is not
    // loaded by this call. Unknown tags also get 0, on the line below.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here makes the JVM run its static initializer. The
    // tag map is therefore built once, on the first non-null tag, and the language's class
    // initialization rules keep that step thread-safe.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag, and the Integer is unboxed only when it is
    // non-null, which avoids a NullPointerException from unboxing; a tag such as
    // "layout/unknown_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the other mappers the data binding framework should also consult: here exactly one,
   * the mapper of the baseAdapters library, in a list sized for that single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new library mapper is created on every call; nothing here keeps or reuses it.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag-to-layout map in a nested class, so the map is built when getLayoutId first
   * needs it rather than when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings getDataBinder compares against; values are R.layout ids. It
     * holds 60 entries, one more than layoutIds, because both tag variants of
     * game_diamonds_level_screen are listed. Keys must match getDataBinder's literals character
     * for character, or the two methods will disagree about the same view.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Each key is the layout folder name, a slash, the layout name and the suffix _0, and each
      // maps to the same R.layout id that layoutIds uses as its key.
      sKeys.put("layout/activity_game_0", com.jalrabex.jalrabex.R.layout.activity_game);
      sKeys.put("layout/activity_main_0", com.jalrabex.jalrabex.R.layout.activity_main);
      sKeys.put("layout/challenge_bottom_sheet_dialog_0", com.jalrabex.jalrabex.R.layout.challenge_bottom_sheet_dialog);
      sKeys.put("layout/challenge_list_fragment_header_0", com.jalrabex.jalrabex.R.layout.challenge_list_fragment_header);
      sKeys.put("layout/challenge_list_tutorial_view_0", com.jalrabex.jalrabex.R.layout.challenge_list_tutorial_view);
      sKeys.put("layout/challenge_splash_animation_view_0", com.jalrabex.jalrabex.R.layout.challenge_splash_animation_view);
      sKeys.put("layout/challenge_view_0", com.jalrabex.jalrabex.R.layout.challenge_view);
      sKeys.put("layout/coin_textview_0", com.jalrabex.jalrabex.R.layout.coin_textview);
      sKeys.put("layout/custom_bottom_navigation_bar_0", com.jalrabex.jalrabex.R.layout.custom_bottom_navigation_bar);
      sKeys.put("layout/custom_bottom_navigation_bar_tab_0", com.jalrabex.jalrabex.R.layout.custom_bottom_navigation_bar_tab);
      sKeys.put("layout/custom_featured_tournament_header_view_0", com.jalrabex.jalrabex.R.layout.custom_featured_tournament_header_view);
      sKeys.put("layout/custom_free_earning_button_0", com.jalrabex.jalrabex.R.layout.custom_free_earning_button);
      sKeys.put("layout/custom_search_friends_toolbar_0", com.jalrabex.jalrabex.R.layout.custom_search_friends_toolbar);
      sKeys.put("layout/custom_special_offer_0", com.jalrabex.jalrabex.R.layout.custom_special_offer);
      sKeys.put("layout/custom_toolbar_0", com.jalrabex.jalrabex.R.layout.custom_toolbar);
      sKeys.put("layout/custom_tournament_details_view_0", com.jalrabex.jalrabex.R.layout.custom_tournament_details_view);
      sKeys.put("layout/custom_tournament_header_view_0", com.jalrabex.jalrabex.R.layout.custom_tournament_header_view);
      sKeys.put("layout/dialog_diamonds_starter_package_0", com.jalrabex.jalrabex.R.layout.dialog_diamonds_starter_package);
      sKeys.put("layout/dialog_tournament_details_0", com.jalrabex.jalrabex.R.layout.dialog_tournament_details);
      sKeys.put("layout/fragment_challenge_0", com.jalrabex.jalrabex.R.layout.fragment_challenge);
      sKeys.put("layout/fragment_friends_0", com.jalrabex.jalrabex.R.layout.fragment_friends);
      sKeys.put("layout/fragment_friends_search_0", com.jalrabex.jalrabex.R.layout.fragment_friends_search);
      sKeys.put("layout/fragment_home_0", com.jalrabex.jalrabex.R.layout.fragment_home);
      sKeys.put("layout/fragment_in_app_purchase_0", com.jalrabex.jalrabex.R.layout.fragment_in_app_purchase);
      sKeys.put("layout/fragment_invite_0", com.jalrabex.jalrabex.R.layout.fragment_invite);
      sKeys.put("layout/fragment_list_0", com.jalrabex.jalrabex.R.layout.fragment_list);
      sKeys.put("layout/fragment_login_0", com.jalrabex.jalrabex.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_splash_0", com.jalrabex.jalrabex.R.layout.fragment_login_splash);
      sKeys.put("layout/fragment_profile_0", com.jalrabex.jalrabex.R.layout.fragment_profile);
      sKeys.put("layout/fragment_question_0", com.jalrabex.jalrabex.R.layout.fragment_question);
      sKeys.put("layout/fragment_redeem_0", com.jalrabex.jalrabex.R.layout.fragment_redeem);
      sKeys.put("layout/fragment_redeem_detail_0", com.jalrabex.jalrabex.R.layout.fragment_redeem_detail);
      sKeys.put("layout/fragment_result_challenge_0", com.jalrabex.jalrabex.R.layout.fragment_result_challenge);
      sKeys.put("layout/fragment_result_tournament_0", com.jalrabex.jalrabex.R.layout.fragment_result_tournament);
      sKeys.put("layout/fragment_settings_0", com.jalrabex.jalrabex.R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_notifications_0", com.jalrabex.jalrabex.R.layout.fragment_settings_notifications);
      sKeys.put("layout/fragment_sign_up_0", com.jalrabex.jalrabex.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_tournament_0", com.jalrabex.jalrabex.R.layout.fragment_tournament);
      sKeys.put("layout/fragment_tutorial_0", com.jalrabex.jalrabex.R.layout.fragment_tutorial);
      sKeys.put("layout/game_diamonds_level_screen_0", com.jalrabex.jalrabex.R.layout.game_diamonds_level_screen);
      // Two keys map to one resource id. This entry makes getLayoutId accept the xhdpi variant's
      // tag, and case 40 in getDataBinder then picks the binding class by tag.
      sKeys.put("layout-xhdpi/game_diamonds_level_screen_0", com.jalrabex.jalrabex.R.layout.game_diamonds_level_screen);
      sKeys.put("layout/item_balance_0", com.jalrabex.jalrabex.R.layout.item_balance);
      sKeys.put("layout/item_friend_0", com.jalrabex.jalrabex.R.layout.item_friend);
      sKeys.put("layout/item_friend_invite_notification_0", com.jalrabex.jalrabex.R.layout.item_friend_invite_notification);
      sKeys.put("layout/item_friend_search_0", com.jalrabex.jalrabex.R.layout.item_friend_search);
      sKeys.put("layout/item_home_challenge_0", com.jalrabex.jalrabex.R.layout.item_home_challenge);
      sKeys.put("layout/item_home_challenge_empty_0", com.jalrabex.jalrabex.R.layout.item_home_challenge_empty);
      sKeys.put("layout/item_home_challenge_tutorial_0", com.jalrabex.jalrabex.R.layout.item_home_challenge_tutorial);
      sKeys.put("layout/item_iap_diamond_0", com.jalrabex.jalrabex.R.layout.item_iap_diamond);
      sKeys.put("layout/item_iap_header_0", com.jalrabex.jalrabex.R.layout.item_iap_header);
      sKeys.put("layout/item_iap_other_0", com.jalrabex.jalrabex.R.layout.item_iap_other);
      sKeys.put("layout/item_redeem_0", com.jalrabex.jalrabex.R.layout.item_redeem);
      sKeys.put("layout/item_top_alltime_0", com.jalrabex.jalrabex.R.layout.item_top_alltime);
      sKeys.put("layout/item_tournament_card_0", com.jalrabex.jalrabex.R.layout.item_tournament_card);
      sKeys.put("layout/item_tournament_ranking_normal_0", com.jalrabex.jalrabex.R.layout.item_tournament_ranking_normal);
      sKeys.put("layout/item_tournament_ranking_show_all_0", com.jalrabex.jalrabex.R.layout.item_tournament_ranking_show_all);
      sKeys.put("layout/question_challenge_header_view_0", com.jalrabex.jalrabex.R.layout.question_challenge_header_view);
      sKeys.put("layout/question_solo_game_header_view_0", com.jalrabex.jalrabex.R.layout.question_solo_game_header_view);
      sKeys.put("layout/solo_game_progress_bar_view_0", com.jalrabex.jalrabex.R.layout.solo_game_progress_bar_view);
      // This is the last entry. Any layout added to layoutIds needs its tag here too, with the
      // same folder prefix and _0 suffix, for getLayoutId to find it.
      sKeys.put("layout/tournament_recycler_view_0", com.jalrabex.jalrabex.R.layout.tournament_recycler_view);
    }
  }
}
