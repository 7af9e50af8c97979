/*
 * Tests the publish-id rule first as a plain check and then through the screens: FaqActivity
 * opened for a non-numeric id starts ParentActivity, whose web view shows the not-available notice
 * while the helpful-yes control is hidden.
 */
package app.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.helpshift.support.activities.ParentActivity;
import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.settings.FaqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Publish ids are digits; any other id goes on as null and the page says the question is not there. */
@RunWith(RobolectricTestRunner.class)
public class PublishIdTest {

    @Test
    public void onlyDigitIdsAreValid() {
        assertTrue(ConversationCallbacks.isValidPublishId("87"));
        assertFalse(ConversationCallbacks.isValidPublishId("8a"));
        // Empty text has no digits and fails, as does null.
        assertFalse(ConversationCallbacks.isValidPublishId(""));
        assertFalse(ConversationCallbacks.isValidPublishId(null));
    }

    @Test
    public void anInvalidIdShowsTheNoticeWithoutTheHelpfulBar() {
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class,
                FaqActivity.newIntentForPublication(RuntimeEnvironment.getApplication(), "vip-pack")).setup().get();
        // Runs the work the activity posted to the main looper, which is when the next activity
        // gets started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(faq).getNextStartedActivity();
        assertTrue(next.hasExtra("questionPublishId"));
        // hasExtra together with a null value shows the key is sent but cleared, rather than left
        // out.
        assertNull(next.getStringExtra("questionPublishId"));

        // The recorded intent is replayed to build the support screen the FAQ screen asked for.
        ParentActivity support = Robolectric.buildActivity(ParentActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = support.findViewById(R.id.hs__web_view);
        // The shadow records the HTML last handed to loadDataWithBaseURL, which is where the
        // notice appears.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("This question is not available."));
        assertEquals(View.GONE, support.findViewById(R.id.hs__helpful_yes).getVisibility());
    }
}
