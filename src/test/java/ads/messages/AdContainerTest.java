package ads.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.jalrabex.prizes.LoggedInHost;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.iap.FreeEarningButton;
import com.jalrabex.ui.tournament.TournamentRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.core.ApiUtils;
import app.tournament.list.TournamentListFragment;
import support.util.AdColonyConfig;

/** A rewarded video that AdMob mediates to AdColony: the ad's message builds its view in the session's AdContainer. */
@RunWith(RobolectricTestRunner.class)
public class AdContainerTest extends LoggedInHost {

    @Before
    public void adColonyZone() {
        AdColonyConfig.zoneId = "vz-rewarded";
    }

    @After
    public void noAdColonyZone() {
        AdColonyConfig.zoneId = null;
    }

    @Test
    public void freeGemsVideoFromAdColonyFillsItsAdContainer() {
        MainActivity main = logIn();
        Dispatcher2 ads = ApiUtils.getController().getDispatcher();
        int sessions = ads.adSessions.size();
        TournamentRecyclerView deck = ((TournamentListFragment) current(main)).binding.rvCoinsTournaments;
        FreeEarningButton gems = deck.binding.freeEarningGems;
        idleUntil("the free gems button", () -> gems.getVisibility() == View.VISIBLE);
        gems.binding.getRoot().performClick();
        newDialog("the reward", null);
        assertEquals(22, account.user.getDiamondAmount());

        assertEquals(sessions + 1, ads.adSessions.size());
        AdContainer container = null;
        for (AdContainer session : ads.adSessions.values()) {
            if (session.containerId == sessions + 1) {
                container = session;
            }
        }
        ColorItem view = (ColorItem) container.getChildAt(0);
        assertSame(view, container.colorViews.get(1));
        assertSame(view, container.views.get(1));
        assertEquals(0xFF000000, ((ColorDrawable) view.getBackground()).getColor());
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, ((FrameLayout.LayoutParams) view.getLayoutParams()).width);
        assertEquals(View.INVISIBLE, view.getVisibility());
    }
}
