/*
 * Robolectric tests that drive the app's own screens into the support FAQ flow and check what the
 * support screens show. Each test reaches a FaqActivity from a different entry point: settings,
 * the login form's registration-problems link, or the balance screen's info icon. openSupport then
 * builds the ParentActivity from the intent that FaqActivity started. shown reads the current
 * support screen as the first child of a container. loggedIn adds an account to the stub server
 * before starting MainActivity, and navigation relies on follow and idleUntil from AppHost.
 */
package com.jalrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.helpshift.support.HSApiData;
import com.helpshift.support.activities.ParentActivity;
import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.balance.BalanceActivity;
import com.jalrabex.ui.login.LoginActivity;
import com.jalrabex.ui.misc.SplashActivity;
import com.jalrabex.ui.settings.FaqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.attachment.ConversationStore;
import app.settings.SettingsFragment;

/** The support part's FAQ jobs, from the app's own screens to the support screens. */
@RunWith(RobolectricTestRunner.class)
public class SupportFaqTest extends AppHost {

    @Test
    public void settingsOpenTheFaqListAndClosingItEndsTheFaqActivity() {
        MainActivity main = loggedIn();
        main.findViewById(R.id.layout_profile).performClick();
        // The profile click starts an intent that MainActivity handles itself, so it is handed
        // back through onNewIntent instead of building another activity; the test then waits for a
        // SettingsFragment in the container.
        main.onNewIntent(shadowOf(main).getNextStartedActivity());
        idleUntil("the settings", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingsFragment);
        main.findViewById(R.id.btnFaq).performClick();
        FaqActivity faq = (FaqActivity) follow(main);
        // App installed the support part with its settings.
        assertEquals(app().getString(R.string.support_domain), new ConversationStore(app()).prefs.getString("domain", null));
        // Entered from settings, the support flow opens on the section list, which fills
        // list_fragment_container.
        ActivityController<ParentActivity> support = openSupport(faq);
        ListView sections = (ListView) shown(support.get(), R.id.list_fragment_container);
        assertEquals(HSApiData.SECTIONS.length, sections.getAdapter().getCount());
        assertEquals("Getting started", sections.getAdapter().getItem(0).toString());
        // Position 1 is the second section. Its question list takes the same container, so shown
        // is read again after idling the main looper.
        sections.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ListView questions = (ListView) shown(support.get(), R.id.list_fragment_container);
        assertEquals("Tournaments and challenges", support.get().getTitle().toString());
        assertEquals(2, questions.getAdapter().getCount());
        // getView builds row 1 of the question list unattached and clicks it, which opens that
        // question's answer page. The answer is checked in the HTML the web view loaded.
        questions.getAdapter().getView(1, null, questions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = support.get().findViewById(R.id.hs__web_view);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("How are tournament prizes awarded?"));

        // Three back presses leave the answer page, the question list and then the section list,
        // and the last one finishes ParentActivity.
        for (int screen = 0; screen < 3; screen++) {
            support.get().onBackPressed();
        }
        assertTrue(support.get().isFinishing());
        // The support activity is taken through the rest of its lifecycle, then the test checks
        // that FaqActivity is finishing too once the flow it launched is gone.
        support.pause().stop().destroy();
        assertTrue(faq.isFinishing());
    }

    @Test
    public void registrationProblemsLinkOpensTheAccountSection() {
        // Marking the tutorial as shown means the splash screen is expected to show the login
        // buttons, which the test waits to become visible.
        app().setTutorialShown(true);
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        View email = splash.findViewById(R.id.btEmail);
        idleUntil("the login buttons", email::isShown);
        email.performClick();
        LoginActivity login = (LoginActivity) follow(splash);
        idleUntil("the login form", () -> login.findViewById(R.id.tvRegistrationProblems) != null);
        login.findViewById(R.id.tvRegistrationProblems).performClick();
        // From this link the support flow opens on the account section's questions rather than the
        // section list, so the container's first child is already the question list.
        ActivityController<ParentActivity> support = openSupport((FaqActivity) follow(login));
        ListView questions = (ListView) shown(support.get(), R.id.list_fragment_container);
        assertEquals(2, questions.getAdapter().getCount());
        assertEquals("How do I sign in?", questions.getAdapter().getItem(0).toString());
        assertEquals("Your account", support.get().getTitle().toString());
    }

    @Test
    public void balanceInfoShowsTheCoinsQuestionAndTakesAnAnswer() {
        MainActivity main = loggedIn();
        main.findViewById(R.id.layout_coins).performClick();
        BalanceActivity balance = (BalanceActivity) follow(main);
        balance.findViewById(R.id.ivHelpshiftInfo).performClick();
        // From the balance info icon the flow opens a single question, so the screen is read from
        // single_question_container instead of the list container.
        ParentActivity support = openSupport((FaqActivity) follow(balance)).get();
        ViewGroup page = (ViewGroup) shown(support, R.id.single_question_container);
        WebView web = page.findViewById(R.id.hs__web_view);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("What are coins and how do I earn them?"));
        TextView helpfulText = page.findViewById(R.id.hs__helpful_text);
        assertEquals("Was this helpful?", helpfulText.getText().toString());

        // Answering no swaps the prompt for the thanks text, hides the yes button and records
        // FALSE under key "5" in HSApiData.helpful.
        page.findViewById(R.id.hs__helpful_no).performClick();
        assertEquals("Thanks for your feedback.", helpfulText.getText().toString());
        assertFalse(page.findViewById(R.id.hs__helpful_yes).isShown());
        assertEquals(Boolean.FALSE, HSApiData.helpful.get("5"));
    }

    /** The support screens FaqActivity starts, shown. */
    private static ActivityController<ParentActivity> openSupport(FaqActivity faq) {
        // FaqActivity starts the support activity asynchronously, so the looper is idled until a
        // started intent is queued. That intent is used to build and set up ParentActivity, and
        // one more idle lets its first screen attach.
        idleUntil("the support screens", () -> shadowOf(faq).peekNextStartedActivity() != null);
        ActivityController<ParentActivity> support = Robolectric.buildActivity(ParentActivity.class, shadowOf(faq).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return support;
    }

    /** The screen in the support flow's container. */
    private static View shown(Activity support, int container) {
        // Takes the container's first child, which assumes one screen is shown there at a time; a
        // container id that is absent gives null and throws NullPointerException here.
        return ((ViewGroup) support.findViewById(container)).getChildAt(0);
    }

    private MainActivity loggedIn() {
        // Waits until a fragment is in the container, so callers can click the main screen's views
        // right away.
        MainActivity main = startLoggedIn(server.addAccount("Ann", "ann@example.com", "secret"));
        idleUntil("the first tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return main;
    }
}
