/*
 * Drives the campaign inbox activity under Robolectric against the singleton ItemStore. Campaigns
 * go into the store before launch, and the activity's list is read back through its RecyclerView
 * rows. Toolbar search, row taps, the back press and a hand-built swipe then change what the list
 * shows. Icon loading is checked against a local MockWebServer that has one PNG queued: its
 * request count shows that a second campaign with the same URL reuses the first download's file.
 * Because the store is shared by every test, each test relies on the @After hook to empty it
 * before the next one runs.
 */
package app.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrabex.AppHost;
import com.jalrabex.jalrabex.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.campaigns.ui.CampaignInboxActivity;
import app.sdk.campaigns.data.SearchDataSource.ItemStore;
import app.task.CampaignItem;

/** The support part's campaign inbox: its campaigns listed, searched, read and deleted; their icons downloaded once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CampaignInboxTest extends AppHost {

    /**
     * The one process-wide store instance. Tests fill it directly, so anything one test adds stays
     * visible to the next unless emptyStore runs.
     */
    private final ItemStore store = ItemStore.instance;

    /**
     * Clears items, listeners and observers after each test, so no later test sees earlier
     * campaigns or notifies listeners that an earlier activity registered.
     */
    @After
    public void emptyStore() {
        store.items.clear();
        store.listeners.clear();
        store.deleteObservers();
    }

    /**
     * Paired fields get the same value, so whichever of id/key, title/summary or body/message the
     * inbox reads, it finds the given text. The timestamp is in seconds, ageSeconds before now:
     * with 7200 the row shows 2h.
     */
    private static CampaignItem campaign(String id, String title, String message, String author, long ageSeconds) {
        CampaignItem item = new CampaignItem();
        item.id = item.key = id;
        item.title = item.summary = title;
        item.body = item.message = message;
        item.author = author;
        item.date = "today";
        item.timestamp = System.currentTimeMillis() / 1000 - ageSeconds;
        return item;
    }

    /**
     * Advances the main looper by one second and runs whatever falls due, so posted list updates
     * have happened before the test reads any views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Idles first so the fragment's list is attached and laid out, then takes the container's
     * first child, which the cast requires to be the RecyclerView.
     */
    private static RecyclerView list(CampaignInboxActivity inbox) {
        idle();
        return (RecyclerView) ((android.view.ViewGroup) inbox.findViewById(R.id.inbox_fragment_container)).getChildAt(0);
    }

    /**
     * Reads only the rows currently laid out, in screen order. Rows scrolled off screen are not
     * children and would be missed.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.campaign_title)).getText().toString());
        }
        return titles;
    }

    private static TextView row(RecyclerView list, int position, int id) {
        return list.getChildAt(position).findViewById(id);
    }

    /** Drags the row to the left across the list, as a finger does. */
    private static void swipeLeft(RecyclerView list, View row) {
        // The gesture starts 5 px inside the right edge, at the row's vertical middle, so the list
        // routes the touch to this row.
        long down = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 5;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of a tenth of the width each, one per 16 ms frame, end at x = -5. For a 1000
        // px list the x values run 995, 895, …, -5, which is a full-width drag to the left.
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            x -= list.getWidth() / 10f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Idles so that whatever the release posts has run before the caller reads the list.
        idle();
    }

    @Test
    public void campaignsAreListedSearchedReadAndDeleted() {
        store.add(campaign("c1", "Double coins", "Double coins in every tournament", "Quiz team", 7200));
        store.add(campaign("c2", "New category", "Science questions are here", "Editors", 90000));
        store.add(campaign("c3", "Season ends", "Last chance for the prizes", "Quiz team", 30));
        // Rows come out in insertion order, not by age: c3 is the newest but is listed last.
        CampaignInboxActivity inbox = launch(CampaignInboxActivity.class, new Intent());
        RecyclerView list = list(inbox);

        // Listed: title and age per row, unread ones in bold.
        assertEquals(List.of("Double coins", "New category", "Season ends"), titles(list));
        // 7200 s shows as 2h, and 90000 s (25 hours) shows as 1d, so the age is cut down to its
        // largest whole unit.
        assertEquals("2h", row(list, 0, R.id.campaign_time).getText().toString());
        assertEquals("1d", row(list, 1, R.id.campaign_time).getText().toString());
        // Launching and idling add seconds to the 30 s age, so any reading from 30s to 59s passes.
        assertTrue(row(list, 2, R.id.campaign_time).getText().toString().matches("[3-5][0-9]s"));
        // Masks the BOLD bit so that a bold-italic style still counts. c1 has not been opened yet.
        assertEquals(Typeface.BOLD, row(list, 0, R.id.campaign_title).getTypeface().getStyle() & Typeface.BOLD);

        // Searched on message or author, from three characters on.
        MenuItem search = ((Toolbar) inbox.findViewById(R.id.toolbar)).getMenu().findItem(R.id.campaign_search);
        search.expandActionView();
        SearchView query = (SearchView) search.getActionView();
        // Two characters leave all three rows, so filtering starts only at three.
        query.setQuery("sc", false);
        idle();
        assertEquals(3, list.getChildCount());
        // "quiz" matches the author "Quiz team" without regard to case, which keeps c1 and c3.
        // Neither of their messages contains it.
        query.setQuery("quiz", false);
        idle();
        assertEquals(List.of("Double coins", "Season ends"), titles(list));
        // Only c2's message contains "science". Its author, Editors, does not.
        query.setQuery("science", false);
        idle();
        assertEquals(List.of("New category"), titles(list));
        // Collapsing the search drops the filter and brings all three rows back.
        search.collapseActionView();
        idle();
        assertEquals(3, list.getChildCount());

        // Read: a tap opens the campaign, which is then no longer unread.
        list.getChildAt(0).performClick();
        idle();
        assertEquals("Double coins", ((TextView) inbox.findViewById(R.id.campaign_detail_summary)).getText().toString());
        assertEquals("Quiz team", ((TextView) inbox.findViewById(R.id.campaign_detail_author)).getText().toString());
        // Opening marks the store's item as read, not only the row.
        assertTrue(store.find("c1").read);
        inbox.onBackPressed();
        // The list is fetched again after back, since the RecyclerView shown afterwards may be a
        // different view.
        list = list(inbox);
        assertEquals(0, row(list, 0, R.id.campaign_title).getTypeface().getStyle() & Typeface.BOLD);
        assertEquals(Typeface.BOLD, row(list, 1, R.id.campaign_title).getTypeface().getStyle() & Typeface.BOLD);

        // Deleted: a swipe to the left.
        swipeLeft(list, list.getChildAt(1));
        assertEquals(List.of("Double coins", "Season ends"), titles(list));
        assertNull(store.find("c2"));
    }

    @Test
    public void campaignIconIsDownloadedOnceThenServedFromTheCache() throws IOException {
        MockWebServer images = new MockWebServer();
        // Exactly one response is queued: a 6×4 PNG whose width identifies this bitmap later in
        // the views.
        BufferedImage icon = new BufferedImage(6, 4, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(icon, "png", png);
        images.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        // Port 0 lets the system pick a free port, and url() then gives the full address on that
        // port.
        images.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        String url = images.url("/campaigns/icon.png").toString();
        try {
            CampaignItem first = campaign("c1", "Double coins", "Double coins in every tournament", "Quiz team", 60);
            first.iconImageUrl = url;
            store.add(first);
            CampaignInboxActivity inbox = launch(CampaignInboxActivity.class, new Intent());
            // The download runs in the background. iconImagePath on the item is set once the file
            // exists, so the test waits on that field.
            idleUntil("the downloaded icon", () -> first.iconImagePath != null);
            RecyclerView list = list(inbox);
            ImageView shown = list.getChildAt(0).findViewById(R.id.campaign_icon);
            // A width of 6 shows that the row displays the downloaded PNG itself.
            assertEquals(6, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());

            // A new campaign with the same icon gets the file at once, with no second request.
            CampaignItem second = campaign("c2", "Season ends", "Last chance for the prizes", "Quiz team", 30);
            second.iconImageUrl = url;
            store.add(second);
            list = list(inbox);
            // Same URL, same path: the second item gets the existing file, and the server has seen
            // one request in all.
            assertEquals(first.iconImagePath, second.iconImagePath);
            assertEquals(1, images.getRequestCount());
            shown = list.getChildAt(1).findViewById(R.id.campaign_icon);
            assertEquals(6, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        } finally {
            // Shutting down in finally frees the port even when an assertion fails.
            images.shutdown();
        }
    }
}
