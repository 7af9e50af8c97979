/*
 * Builds FaqActivity, then the ParentActivity it starts, and reaches the FaqFlowFragment held in
 * the child container of the fragment at android.R.id.content. The poller's handler looper is
 * driven by its own shadow clock, so the 60-second interval is checked exactly: a conversation
 * made after the first poll shows up only once 59 plus 1 seconds have gone by. Pausing the
 * activity stops polling through five looper minutes, and resuming polls at once.
 */
package app.conversations.poller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.helpshift.support.HSApiData;
import com.helpshift.support.activities.ParentActivity;
import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.settings.FaqActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.ui.fragment.FaqFlowFragment;

/** While the FAQ flow is shown, the user's conversations are polled every 60 seconds; not while it is paused. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsPollerTest {

    @Test
    public void pollsEveryMinuteWhileShown() throws Exception {
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class, FaqActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<ParentActivity> support = Robolectric.buildActivity(ParentActivity.class, shadowOf(faq).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        FaqFlowFragment flow = (FaqFlowFragment) support.get().getSupportFragmentManager().findFragmentById(android.R.id.content)
                .getChildFragmentManager().findFragmentById(R.id.flow_fragment_container);
        ConversationsPoller poller = flow.faqHandler.poller;
        HSApiData apiData = flow.faqHandler.apiData;
        // The poller posts to its handler's looper, which need not be the main one; its shadow
        // lets the test move that clock on its own.
        ShadowLooper polls = shadowOf(poller.handler.getLooper());
        // Runs the poll made when the flow appears, so the timing below starts from it.
        polls.idle();
        String first = apiData.newIssue("Where are my coins?", "Ann").getString("id");
        assertFalse(polledAfter(polls, Duration.ofSeconds(59), apiData, first));
        assertTrue(polledAfter(polls, Duration.ofSeconds(1), apiData, first));

        support.pause();
        String second = apiData.newIssue("And my prize?", "Ann").getString("id");
        assertFalse(polledAfter(polls, Duration.ofMinutes(5), apiData, second));
        support.resume();
        // No time passes, so the poll seen here comes from the resume itself.
        assertTrue(polledAfter(polls, Duration.ZERO, apiData, second));
    }

    /** Whether the conversation is among the polled ones once the time has passed. */
    private static boolean polledAfter(ShadowLooper polls, Duration time, HSApiData apiData, String issueId) {
        // idleFor moves the poller's clock on and runs what fell due; idling the main looper then
        // lets results handed back to it be stored before the check.
        polls.idleFor(time);
        shadowOf(Looper.getMainLooper()).idle();
        return apiData.c_4.getJsonObject("issues" + apiData.g()).has(issueId);
    }
}
