/*
 * Records a friend row's pager page in the adapter's swipedStates at that row's position: page 0
 * as primary content, page 1 as secondary.
 */
package app.ui.friends.list;

import android.support.v4.view.ViewPager;

import com.jalrabex.ui.friends.friendslist.FriendsAdapter;

public class FriendsPageListener implements ViewPager.OnPageChangeListener {

  public int lastPage;
  public final int            position;
  public final FriendsAdapter adapter;

  public FriendsPageListener(FriendsAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onPageSelected(int i) {

  }

  @Override
  public void onPageScrolled(int i, float v, int i2) {
    // lastPage starts at 0, so page 0 is first recorded only after page 1 has been; pages other
    // than 0 and 1 change no state but still update lastPage.
    if (i == lastPage) {
      return;
    }
    switch (i) {
      case 0:
        adapter.swipedStates.set(position, FriendsAdapter.SwipedState.SHOWING_PRIMARY_CONTENT);
        break;
      case 1:
        adapter.swipedStates.set(position, FriendsAdapter.SwipedState.SHOWING_SECONDARY_CONTENT);
        break;
    }
    lastPage = i;
  }

  @Override
  public void onPageScrollStateChanged(int i) {

  }
}
