/*
 * Tests ChallengeListLoader using the challenges, server, startLoggedIn and idleUntil members
 * inherited from ChallengeHost. Each load subscribes to getChallenges and idles until the list
 * arrives, and fetches counts the GET /challenges requests the server has seen, so a cached load
 * is one that adds none. The second test collects the badge counts posted on EventBus and expects
 * a cached load to post none.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalrabex.ChallengeHost;
import com.jalrabex.model.ChallengeListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The challenge list's 5-minute cache and the tab badge count it posts. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeListLoaderTest extends ChallengeHost {

    /**
     * Serves both as the collected counts and as the key passed to EventBus.subscribe and dispose.
     */
    private final List<Object> badgeCounts = new ArrayList<>();

    @After
    public void stopListening() {
        // Drops the subscription so counts posted after a test do not land in its list.
        EventBus.dispose(badgeCounts);
    }

    @Test
    public void listIsCachedForFiveMinutes() {
        challenges.challenge(bob, ann, 10, false, null);
        ChallengeListLoader loader = startLoggedIn().challengeListLoader;
        ArrayList<ChallengeListItem> first = load(loader, true);
        long fetches = fetches();
        long loaded = System.currentTimeMillis();
        // Allows 10 seconds of slack between the loader's own clock reading and the one taken
        // here.
        assertTrue(Math.abs(loader.cacheExpiry - loaded - TimeUnit.MINUTES.toMillis(5)) < 10_000);

        challenges.challenge(cid, ann, 10, false, null);
        // The cached list object itself comes back, without the challenge added after the first
        // load.
        assertSame(first, load(loader, true));
        assertEquals(fetches, fetches());

        // A load without the cache fetches even while the cache is fresh, and sees both
        // challenges.
        assertEquals(2, load(loader, false).size());
        assertEquals(fetches + 1, fetches());

        // five minutes later the cache has run out
        challenges.challenge(cid, ann, 0, true, null);
        // Moving the expiry to now makes the cache stale without waiting five minutes.
        loader.cacheExpiry = System.currentTimeMillis();
        assertEquals(3, load(loader, true).size());
        assertEquals(fetches + 2, fetches());
    }

    @Test
    public void badgeCountsOpenChallengesOnceTheTutorialIsSeen() {
        challenges.challenge(bob, ann, 10, false, null);
        challenges.challenge(cid, ann, 10, false, null);
        challenges.challenge(ann, cid, 10, false, null);
        EventBus.subscribe(3, badgeCounts, badgeCounts::add);
        ChallengeListLoader loader = startLoggedIn().challengeListLoader;
        // the main screen's own load (on resume) posts its count first, whenever its answer comes
        idleUntil("the main screen's count", () -> !badgeCounts.isEmpty());
        badgeCounts.clear();

        load(loader, false);
        idleUntil("a count", () -> !badgeCounts.isEmpty());
        assertEquals(1, badgeCounts.get(0));

        // Before the tutorial is seen the same challenges counted 1; after it they count 2.
        challengeTutorialSeen();
        load(loader, false);
        idleUntil("a second count", () -> badgeCounts.size() == 2);
        assertEquals(2, badgeCounts.get(1));

        // A load served from the cache posts no count, so the list stays at two entries.
        load(loader, true);
        assertEquals(2, badgeCounts.size());
    }

    private ArrayList<ChallengeListItem> load(ChallengeListLoader loader, boolean useCache) {
        List<ArrayList<ChallengeListItem>> loaded = new ArrayList<>();
        loader.getChallenges(useCache).subscribe(list -> loaded.add(list));
        idleUntil("the challenges", () -> !loaded.isEmpty());
        return loaded.get(0);
    }

    private long fetches() {
        // Counts only GET requests to /challenges, so other requests the server receives do not
        // count.
        return server.requests.stream().filter(r -> r.getMethod().equals("GET") && r.getPath().equals("/challenges")).count();
    }
}
