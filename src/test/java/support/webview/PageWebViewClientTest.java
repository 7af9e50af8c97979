/*
 * Opens the single-question help page with given search terms and calls the web view client's
 * onPageFinished directly. It then reads back the HTML last passed to loadDataWithBaseURL through
 * the web view shadow. The tests check which words get the highlight span, including words spelled
 * with accents. They also check that a second load of the page is left without new marks.
 */
package support.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.helpshift.support.activities.ParentActivity;
import com.jalrabex.jalrabex.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.attachment.FaqItem;
import app.ui.fragment.SearchFragment;

/** The single-question page's search-term highlighting: terms of 3+ letters, accents ignored, once per load. */
@RunWith(RobolectricTestRunner.class)
public class PageWebViewClientTest {

    /**
     * The opening tag put around each match; the expected HTML is built from it.
     */
    private static final String MARK = "<span style=\"background-color: #FFEB3B\">";

    @Test
    public void highlightsTheSearchTermsOncePerLoad() {
        // Question 7 with the terms challenge and an: "an" is under three letters and stays
        // unmarked. Both spellings of challenge are marked in their own case, with the plural s
        // left outside the span.
        SearchFragment page = open("7", "challenge", "an");
        page.webView.getWebViewClient().onPageFinished(page.webView, null);
        assertEquals("<html><body><h3>How do " + MARK + "challenge</span>s work?</h3><p>" + MARK
                + "Challenge</span> a friend or a random opponent. You both answer the same questions and the higher score wins the stake.</p></body></html>",
                html(page));
        // Showing the highlighted question loads the page again; that load is left as it is.
        page.webView.getWebViewClient().onPageFinished(page.webView, null);
        // No nested marks may appear, and the flag is cleared after the second load.
        assertFalse(html(page).contains(MARK + MARK));
        assertFalse(page.searchHighlighted);
    }

    @Test
    public void matchesTermsWithoutTheirAccents() {
        SearchFragment page = open("7", "cafe");
        // The question is replaced so the title holds café and the body holds Café; the plain term
        // cafe must mark both.
        page.faq = new FaqItem(1L, "7", "<p>Meet at the Café.</p>", "2", "The café", "en", 0, false,
                new ArrayList<String>(), new ArrayList<String>());
        page.webView.getWebViewClient().onPageFinished(page.webView, null);
        String html = html(page);
        assertTrue(html, html.contains(MARK + "café</span>") && html.contains(MARK + "Café</span>"));
    }

    private static SearchFragment open(String publishId, String... terms) {
        // The extras pick the question by publish id and pass the search terms as a string list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentActivity.class)
                .putExtra("support_mode", 3).putExtra("questionPublishId", publishId).putExtra("decomp", true)
                .putStringArrayListExtra("searchTerms", new ArrayList<>(Arrays.asList(terms)));
        ParentActivity support = Robolectric.buildActivity(ParentActivity.class, intent).setup().get();
        // Runs pending main-looper work so the fragments are attached before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // The page sits two child fragment managers deep: the content fragment, then the flow
        // container, then the single-question container.
        SearchFragment page = (SearchFragment) support.getSupportFragmentManager().findFragmentById(android.R.id.content)
                .getChildFragmentManager().findFragmentById(R.id.flow_fragment_container)
                .getChildFragmentManager().findFragmentById(R.id.single_question_container);
        assertTrue(page.isVisible());
        return page;
    }

    private static String html(SearchFragment page) {
        // Only the last loadDataWithBaseURL call is read, so each check sees the latest page.
        return shadowOf(page.webView).getLastLoadDataWithBaseURL().data;
    }
}
