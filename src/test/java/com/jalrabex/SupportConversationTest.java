/*
 * Drives the in-app support screens end to end: opening FAQs from settings or straight into
 * conversations, filing a report with a kept draft, polling for agent replies, failed and refused
 * replies, a one-time solution answer, screenshots picked through a fake gallery provider, copying
 * the conversation id, rating, and the review prompt on launch. The support data lives in static
 * fields of HSApiData, HSApiClient, SupportLifecycleCallbacks and PreferenceStore, so the first
 * @Before resets them before any screen starts. Private helpers find the nested conversation
 * fragment, read list rows, search the view tree for a message, and play the permission dialog and
 * gallery results.
 */
package com.jalrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.helpshift.support.HSApiClient;
import com.helpshift.support.HSApiData;
import com.helpshift.support.HSReview;
import com.helpshift.support.activities.ParentActivity;
import com.helpshift.support.widget.CSATView;
import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.misc.SplashActivity;
import com.jalrabex.ui.settings.FaqActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import app.attachment.ConversationFragment;
import app.attachment.ConversationStore;
import app.attachment.MessageFragment;
import app.attachment.SupportLifecycleCallbacks;
import app.attachment.preferences.PreferenceStore;
import app.profile.storage.DraftStore;
import app.profile.storage.SettingsStore;
import app.settings.SettingsFragment;
import app.support.handlers.ReportIssueController;
import app.ui.fragment.ScreenshotPreviewFragment;
import support.csat.CsatDialog;

/** The support part's conversation jobs: contact us, messages, screenshots, conversation info, rating. */
@RunWith(RobolectricTestRunner.class)
public class SupportConversationTest extends AppHost {

    /**
     * These fields are static, so without this reset stored issues, offline mode, fetched config,
     * lifecycle counters and the cached review keys of one test would leak into the next.
     */
    @Before
    public void newSupportSession() {
        // The process starts here: no conversations, no activity of the app started yet, the support
        // settings not fetched. The support part is installed, and the process-wide report
        // controller works on this test's app (each test has a new one).
        HSApiData.issues.clear();
        HSApiData.offline = false;
        HSApiClient.config = new JSONObject();
        SupportLifecycleCallbacks.startCount = SupportLifecycleCallbacks.stopCount = 0;
        SupportLifecycleCallbacks.configLoaded = false;
        SupportLifecycleCallbacks.apiData = null;
        PreferenceStore.cache.remove("pr");
        PreferenceStore.cache.remove("rurl");
        // Runs whatever is already posted to the main looper before the report controller gets an
        // HSApiData bound to this test's application.
        shadowOf(Looper.getMainLooper()).idle();
        ReportIssueController.InstanceHolder.INSTANCE.api = new HSApiData(app());
    }

    /**
     * Registers the Gallery provider under its authority and a resolvable activity for an image
     * pick intent, so the support screens find a picker to start.
     */
    @Before
    public void galleryApp() {
        // The device has a gallery app that picks images.
        Robolectric.buildContentProvider(Gallery.class).create("com.example.gallery");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.PickActivity";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
    }

    @Test
    public void contactUsReportsAnIssueAndOpensTheConversation() throws Exception {
        ParentActivity support = faqFromSettings().get();
        support.findViewById(R.id.hs__contact_us).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ConversationFragment) flowScreen(support)).messageInput.setText("My coins are gone");
        // Back on the FAQs and again to the form: the description was kept as a draft.
        support.onBackPressed();
        // The contact-us button being shown again proves back left the form for the FAQ list.
        assertTrue(support.findViewById(R.id.hs__contact_us).isShown());
        support.findViewById(R.id.hs__contact_us).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConversationFragment form = (ConversationFragment) flowScreen(support);
        assertEquals("My coins are gone", form.messageInput.getText().toString());
        form.titleInput.setText("Ann");
        form.emailInput.setText("ann@example.com");
        support.findViewById(R.id.hs__submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After submitting, the flow shows the messages screen for the first issue the stub
        // stored, whose only row is the description.
        MessageFragment messages = (MessageFragment) flowScreen(support);
        JSONObject issue = HSApiData.issues.get(0);
        assertEquals(issue.getString("id"), messages.issueId);
        assertEquals(Arrays.asList("My coins are gone"), rows(support));
        // A fresh ConversationStore reads what was persisted: the email is remembered and the
        // conversation draft is empty after the submit.
        ConversationStore store = new ConversationStore(app());
        assertEquals("ann@example.com", store.prefs.getString("email", null));
        assertEquals("", store.getConversationDraft(""));
    }

    @Test
    public void messagesScreenFetchesAgentRepliesAndSendsTheUsers() throws Exception {
        // The issue exists on the stub before the screen opens, so the conversations entry goes
        // straight to its messages.
        String issueId = new HSApiData(app()).newIssue("My coins are gone", "Ann").getString("id");
        ParentActivity support = conversations().get();
        MessageFragment messages = (MessageFragment) flowScreen(support);
        assertEquals(issueId, messages.issueId);
        assertEquals(Arrays.asList("My coins are gone"), rows(support));

        // Support answers; the screen asks for new messages every 5 seconds while it is shown.
        new HSApiData(app()).addMessage(issueId, "We are looking into it", "txt", "admin");
        // Four seconds is short of the 5-second poll, so the agent's reply must not show yet; the
        // wait that follows then sees it arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, rows(support).size());
        idleUntil("the answer", () -> rows(support).size() == 2);
        assertEquals("We are looking into it", rows(support).get(1));

        EditText reply = support.findViewById(R.id.hs__messageText);
        reply.setText("Thank you");
        support.findViewById(R.id.hs__sendMessageBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A successful send clears the input and appends the row; the stored copy carries the body
        // and the mobile origin.
        assertEquals("", reply.getText().toString());
        assertEquals(Arrays.asList("My coins are gone", "We are looking into it", "Thank you"), rows(support));
        JSONObject sent = messagesOf(issueId).getJSONObject(2);
        assertEquals("Thank you", sent.getString("body"));
        assertEquals("mobile", sent.getString("origin"));

        // support answers again while the next reply is on its way, and the screen refreshes
        reply.setText("Bye");
        support.findViewById(R.id.hs__sendMessageBtn).performClick();
        new HSApiData(app()).addMessage(issueId, "Anything else?", "txt", "admin");
        // The send is not idled before refresh runs, yet the rows show each message once, with the
        // user's reply ahead of the later agent message.
        messages.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("My coins are gone", "We are looking into it", "Thank you", "Bye", "Anything else?"), rows(support));
    }

    @Test
    public void failedRepliesStayToBeSentAgainAndRefusedOnesNeedANewConversation() throws Exception {
        String issueId = new HSApiData(app()).newIssue("My coins are gone", "Ann").getString("id");
        ParentActivity support = conversations().get();
        EditText reply = support.findViewById(R.id.hs__messageText);
        // Offline, the send fails with status 0; the row still shows and the reply joins the
        // failed list, while the server keeps only the first message.
        HSApiData.offline = true;
        reply.setText("Are you there?");
        support.findViewById(R.id.hs__sendMessageBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(support, "Support could not be reached (status 0)."));
        assertEquals(Arrays.asList("My coins are gone", "Are you there?"), rows(support));
        ConversationStore store = new ConversationStore(app());
        assertEquals("Are you there?", store.getFailedReplies(issueId).getJSONObject(0).getString("body"));
        assertEquals(1, messagesOf(issueId).length());

        // Support closed the conversation without a solution: it takes no more replies.
        HSApiData.offline = false;
        // Status 3 on the stored issue makes the stub refuse the reply with 403; the draft state
        // becomes 103, the text is kept as reply draft, and neither the failed list nor the
        // server's messages grow.
        new HSApiData(app()).findIssue(issueId).put("status", 3);
        reply.setText("Hello?");
        support.findViewById(R.id.hs__sendMessageBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(support, "Support could not be reached (status 403)."));
        assertEquals(103, DraftStore.getDraft(issueId).state);
        assertEquals("Hello?", store.prefs.getString("replyDraft", null));
        assertEquals(1, store.getFailedReplies(issueId).length());
        assertEquals(1, messagesOf(issueId).length());
    }

    @Test
    public void solutionIsAnsweredOnlyOnce() throws Exception {
        // An agent message of type rsc makes the screen show the solution question as soon as it
        // opens.
        String issueId = new HSApiData(app()).newIssue("My coins are gone", "Ann").getString("id");
        new HSApiData(app()).addMessage(issueId, "Your coins are back. Did this solve it?", "rsc", "admin");
        ParentActivity support = conversations().get();
        assertTrue(support.findViewById(R.id.hs__confirmation).isShown());
        // Rejecting while offline still sets the draft state to 102, hides the screenshot button,
        // focuses the reply input and adds a local row for the rejection.
        HSApiData.offline = true;
        support.findViewById(R.id.hs__solution_reject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(102, DraftStore.getDraft(issueId).state);
        assertFalse(support.findViewById(R.id.hs__screenshot_btn).isShown());
        assertTrue(support.findViewById(R.id.hs__messageText).hasFocus());
        assertEquals(Arrays.asList("My coins are gone", "Your coins are back. Did this solve it?", "Did not accept the solution"), rows(support));

        // The answer did not reach support, so the question shows again; it takes no other answer.
        HSApiData.offline = false;
        // Once online the question shows again; clicking accept and then reject counts as no new
        // answer: state stays 102, three rows remain, and only one more message reaches the
        // server.
        idleUntil("the question again", () -> support.findViewById(R.id.hs__confirmation).isShown());
        support.findViewById(R.id.hs__solution_accept).performClick();
        support.findViewById(R.id.hs__solution_reject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(102, DraftStore.getDraft(issueId).state);
        assertEquals(3, rows(support).size());
        assertEquals(2, messagesOf(issueId).length());
    }

    @Test
    public void screenshotIsAddedChangedRemovedAndSentWithTheReport() throws Exception {
        // The controller is kept, not just the activity, because pick pauses and resumes the
        // activity around the gallery result.
        ActivityController<ParentActivity> support = faqFromSettings();
        support.get().findViewById(R.id.hs__contact_us).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConversationFragment form = (ConversationFragment) flowScreen(support.get());
        form.messageInput.setText("The prize screen is empty");
        form.titleInput.setText("Ann");

        // The first pick asks for the storage permission.
        support.get().findViewById(R.id.hs__screenshot_add).performClick();
        answerStorageRequest(support.get(), true);
        pick(support, image("first.png"), "image/png");
        // On the report form the preview's secondary button reads Add and attaches the file;
        // tapping the attached item reopens the preview with Remove instead.
        assertEquals("Add", preview(support.get()).secondaryButton.getText().toString());
        preview(support.get()).secondaryButton.performClick();
        assertEquals("first.png", form.listView.getAdapter().getItem(0).toString());

        form.listView.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Remove", preview(support.get()).secondaryButton.getText().toString());
        preview(support.get()).secondaryButton.performClick();
        assertEquals(0, form.listView.getAdapter().getCount());

        // Change on a reopened attachment runs a new pick whose result replaces the item, so the
        // list still holds one entry, the third file.
        support.get().findViewById(R.id.hs__screenshot_add).performClick();
        pick(support, image("second.png"), "image/png");
        preview(support.get()).secondaryButton.performClick();
        form.listView.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        support.get().findViewById(R.id.change).performClick();
        pick(support, image("third.png"), "image/png");
        preview(support.get()).secondaryButton.performClick();
        assertEquals(1, form.listView.getAdapter().getCount());
        assertEquals("third.png", form.listView.getAdapter().getItem(0).toString());

        // Submitting sends the attachment as the second message, of type sc and named after the
        // file, and the reporting flag in SettingsStore ends false.
        support.get().findViewById(R.id.hs__submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MessageFragment messages = (MessageFragment) flowScreen(support.get());
        JSONObject screenshot = messagesOf(messages.issueId).getJSONObject(1);
        assertEquals("sc", screenshot.getString("type"));
        assertEquals("third.png", screenshot.getJSONObject("meta").getJSONArray("attachments").getJSONObject(0).getString("file-name"));
        assertEquals(Boolean.FALSE, SettingsStore.Holder.instance.get("is_reporting_issue"));

        // On the messages screen the preview sends the screenshot.
        support.get().findViewById(R.id.hs__screenshot_btn).performClick();
        pick(support, image("fourth.png"), "image/png");
        assertEquals("Send", preview(support.get()).secondaryButton.getText().toString());
        preview(support.get()).secondaryButton.performClick();
        // Send uploads straight from the messages screen and returns to it; the upload becomes the
        // third message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(flowScreen(support.get()) instanceof MessageFragment);
        JSONObject sent = messagesOf(messages.issueId).getJSONObject(2);
        assertEquals("fourth.png", sent.getJSONObject("meta").getJSONArray("attachments").getJSONObject(0).getString("file-name"));
    }

    @Test
    public void screenshotNeedsTheStoragePermissionAnImageAndAtMost25MiB() throws Exception {
        ActivityController<ParentActivity> support = faqFromSettings();
        support.get().findViewById(R.id.hs__contact_us).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConversationFragment form = (ConversationFragment) flowScreen(support.get());
        // The user typed in the description (Robolectric keeps the focused view itself).
        shadowOf(support.get()).setCurrentFocus(form.messageInput);

        View add = support.get().findViewById(R.id.hs__screenshot_add);
        // Denying the request shows the denial text and no picker is started.
        add.performClick();
        answerStorageRequest(support.get(), false);
        assertTrue(showsText(support.get(), "Permission denied."));
        assertNull(startedPicker(support.get()));

        add.performClick();
        answerStorageRequest(support.get(), true);
        // A file the gallery reports as PDF is refused with the upload message and the form stays
        // on screen.
        pick(support, image("notes.pdf"), "application/pdf");
        assertTrue(showsText(support.get(), "The screenshot could not be uploaded."));
        assertTrue(flowScreen(support.get()) instanceof ConversationFragment);

        // 25 * 1024 * 1024 + 1 is 26214401 bytes, one over the limit, and is refused; the later
        // length of exactly 26214400 is accepted, so the limit includes its bound. Growing the
        // file keeps its PNG start and pads with zeros.
        File large = image("large.png");
        try (RandomAccessFile file = new RandomAccessFile(large, "rw")) {
            file.setLength(25 * 1024 * 1024 + 1);
        }
        add.performClick();
        pick(support, large, "image/png");
        assertTrue(showsText(support.get(), "The file must be smaller than 25 MB."));
        assertTrue(flowScreen(support.get()) instanceof ConversationFragment);

        try (RandomAccessFile file = new RandomAccessFile(large, "rw")) {
            file.setLength(25 * 1024 * 1024);
        }
        add.performClick();
        pick(support, large, "image/png");
        preview(support.get()).secondaryButton.performClick();
        assertEquals("large.png", form.listView.getAdapter().getItem(0).toString());

        // The file is gone before the report is sent: the conversation starts without it.
        assertTrue(large.delete());
        form.titleInput.setText("Ann");
        form.messageInput.setText("Screenshot of the prize screen");
        support.get().findViewById(R.id.hs__submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MessageFragment messages = (MessageFragment) flowScreen(support.get());
        // Only the description reaches the server as one message, and the reporting flag still
        // ends false.
        assertEquals(1, messagesOf(messages.issueId).length());
        assertEquals(Boolean.FALSE, SettingsStore.Holder.instance.get("is_reporting_issue"));
    }

    @Test
    public void conversationInfoShowsThePublishIdAndCopiesIt() throws Exception {
        // The stub store was emptied before this test, and the info screen shows and copies
        // publish id 1 for the issue created here.
        new HSApiData(app()).newIssue("My coins are gone", "Ann");
        ParentActivity support = conversations().get();
        support.findViewById(R.id.hs__conversation_info_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Conversation", support.getTitle().toString());
        assertEquals("Issue ID: 1", ((TextView) support.findViewById(R.id.issue_publish_id)).getText().toString());

        support.findViewById(R.id.issue_id_copy_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        // A long click only shows a hint toast naming the button's action.
        support.findViewById(R.id.issue_id_copy_btn).performLongClick();
        assertEquals("Copy to clipboard", ShadowToast.getTextOfLatestToast());

        support.onBackPressed();
        assertTrue(flowScreen(support) instanceof MessageFragment);
    }

    @Test
    public void resolvedConversationIsRated() throws Exception {
        String issueId = new HSApiData(app()).newIssue("My coins are gone", "Ann").getString("id");
        ParentActivity support = conversations().get();
        // The agent gives back the coins and asks whether that solved it.
        new HSApiData(app()).addMessage(issueId, "Your coins are back. Did this solve it?", "rsc", "admin");
        idleUntil("the solution question", () -> support.findViewById(R.id.hs__confirmation).isShown());
        support.findViewById(R.id.hs__solution_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting sends a message of type ca as the third on the issue and hides the question;
        // the rating view then shows.
        assertEquals("ca", messagesOf(issueId).getJSONObject(2).getString("type"));
        assertFalse(support.findViewById(R.id.hs__confirmation).isShown());

        CSATView rating = support.findViewById(R.id.hs__csat_view);
        assertTrue(rating.isShown());
        RatingBar stars = rating.getRatingBar();
        // x is the left padding plus 0.75 of the width between paddings, three quarters across the
        // stars; the dialog then shows a rating of 4.
        float x = stars.getPaddingLeft() + (stars.getWidth() - stars.getPaddingLeft() - stars.getPaddingRight()) * 0.75f;
        // A down and an up event at the bar's vertical middle make a tap the RatingBar turns into
        // a rating.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, stars.getHeight() / 2f, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, stars.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        CsatDialog dialog = (CsatDialog) ShadowDialog.getLatestDialog();
        assertEquals(4, dialog.ratingBar.getRating(), 0);
        assertEquals("Glad we could help!", dialog.likeStatus.getText().toString());
        ((EditText) dialog.findViewById(R.id.additional_feedback)).setText("Quick help");
        // Submitting records rating 4 for the issue on the stub and hides the rating view.
        dialog.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(4), HSApiData.csatRatings.get(issueId));
        assertFalse(rating.isShown());
    }

    @Test
    public void reviewPromptComesOnceAtTheLaunchTheSupportSettingsName() throws Exception {
        String store = "https://store.example.com/jalrabex";
        // With this review config, the first launch starts no prompt and the second launch does.
        HSApiClient.config = new JSONObject().put("pr", new JSONObject().put("s", true).put("t", "l").put("i", 2)).put("rurl", store);
        assertNull(reviewPromptOfALaunch());
        // The prompt intent of the second launch starts the review activity; a resolvable view
        // intent for the store link is registered so the positive button can open it.
        ActivityController<HSReview> review = Robolectric.buildActivity(HSReview.class, reviewPromptOfALaunch()).setup();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.store";
        browser.activityInfo.name = "com.example.store.AppPage";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate now", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Rate now opens the store link and finishes the prompt; a third launch starts no prompt
        // again.
        assertEquals(store, shadowOf(review.get()).getNextStartedActivity().getDataString());
        assertTrue(review.get().isFinishing());

        assertNull(reviewPromptOfALaunch());
    }

    /** The app is started and closed again; the review prompt it started meanwhile, or null. */
    private Intent reviewPromptOfALaunch() {
        shadowOf(app()).clearNextStartedActivities();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(app()).getNextStartedActivity()) != null) {
            if (started.getComponent().getClassName().equals(HSReview.class.getName())) {
                return started;
            }
        }
        return null;
    }


    /** The screenshot preview the conversation flow shows. */
    private static ScreenshotPreviewFragment preview(ParentActivity support) {
        return (ScreenshotPreviewFragment) flowScreen(support);
    }

    /** An image file the user has on the device. */
    private File image(String name) throws IOException {
        // Writes an 8 by 8 PNG into the cache directory, so every file is a real image whatever
        // its name; the PDF case rests only on the type the gallery reports.
        File file = new File(app().getCacheDir(), name);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Plays the system's permission dialog: the user allows or denies the storage access asked for. */
    private void answerStorageRequest(ParentActivity support, boolean allow) {
        // Only the first requested permission is checked. Granting comes before the result, so a
        // later permission check by the screen also passes; the result is then delivered as the
        // framework hands a permission answer back to the activity.
        ShadowActivity.PermissionsRequest request = shadowOf(support).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        if (allow) {
            shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(support).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
    }

    /**
     * Plays the gallery app the support screens started: the user picks the file, which the gallery
     * reports as of the type. The support screens are paused while the gallery shows.
     */
    private static void pick(ActivityController<ParentActivity> support, File file, String type) {
        // A picker must already have been started, or picker is null. The gallery's static fields
        // are set before the result, so the screen's query and type lookup see this file.
        ShadowActivity.IntentForResult picker = startedPicker(support.get());
        Gallery.file = file;
        Gallery.type = type;
        support.pause();
        shadowOf(support.get()).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Gallery.PICKED));
        support.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The gallery the activity started for a result last, or null. */
    private static ShadowActivity.IntentForResult startedPicker(Activity activity) {
        ShadowActivity.IntentForResult started;
        // Drains started-for-result intents and returns the first pick intent; any others are
        // discarded on the way.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (Intent.ACTION_PICK.equals(started.intent.getAction())) {
                return started;
            }
        }
        return null;
    }

    /** The device's gallery: it lists the picked image with its file (MediaStore's "_data"). */
    public static class Gallery extends ContentProvider {
        /**
         * The only URI handed back; the provider ignores the URI it is asked about and answers
         * from the current static file and type.
         */
        static final Uri PICKED = Uri.parse("content://com.example.gallery/images/1");
        static File file;
        static String type;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return type;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // One row with one _data column holding the file's path.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert, delete and update do nothing; the provider is only read.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Whether a view of the activity shows the text. */
    private static boolean showsText(Activity activity, String text) {
        // Searches the decor view's tree breadth first, using the list as a queue; only shown
        // TextViews whose text matches exactly count.
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
                return true;
            }
            if (view instanceof ViewGroup) {
                for (int child = 0; child < ((ViewGroup) view).getChildCount(); child++) {
                    views.add(((ViewGroup) view).getChildAt(child));
                }
            }
        }
        return false;
    }

    /** The texts of the conversation's rows, as shown. */
    private static List<String> rows(ParentActivity support) {
        // Each row's view is built fresh from the adapter and read from its text1 view, so rows
        // scrolled off screen are reported too.
        ListView list = support.findViewById(R.id.hs__messagesList);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView text = list.getAdapter().getView(i, null, list).findViewById(android.R.id.text1);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    private JSONArray messagesOf(String issueId) throws Exception {
        // Reads the messages stored on the stub, not the screen, to check what actually reached
        // support.
        return new HSApiData(app()).findIssue(issueId).getJSONArray("messages");
    }

    /** The support screens on the user's conversations, as FaqActivity opens them with its "conversation" extra. */
    private ActivityController<ParentActivity> conversations() {
        // Passes the conversation extra so FaqActivity opens the conversation instead of the FAQ
        // list.
        return openSupport(launch(FaqActivity.class, FaqActivity.newIntent(app()).putExtra("conversation", true)));
    }

    /** The screen the conversation flow shows. */
    private static Fragment flowScreen(ParentActivity support) {
        // The conversation screen sits three fragment levels deep: the activity's content
        // fragment, its flow fragment, then the conversation container inside that.
        Fragment flow = support.getSupportFragmentManager().findFragmentById(android.R.id.content)
                .getChildFragmentManager().findFragmentById(R.id.flow_fragment_container);
        return flow.getChildFragmentManager().findFragmentById(R.id.conversation_fragment_container);
    }

    /** The FAQ list, opened from the settings screen. */
    private ActivityController<ParentActivity> faqFromSettings() {
        // Logs in and waits for the first tab, then taps the profile and feeds the intent it
        // started back to main through onNewIntent, which shows the settings. Tapping FAQ then
        // starts the FaqActivity that is followed.
        MainActivity main = startLoggedIn(server.addAccount("Ann", "ann@example.com", "secret"));
        idleUntil("the first tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        main.findViewById(R.id.layout_profile).performClick();
        main.onNewIntent(shadowOf(main).getNextStartedActivity());
        idleUntil("the settings", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingsFragment);
        main.findViewById(R.id.btnFaq).performClick();
        return openSupport((FaqActivity) follow(main));
    }

    /** The support screens FaqActivity starts, shown. */
    private static ActivityController<ParentActivity> openSupport(FaqActivity faq) {
        // Waits until FaqActivity has started another activity and builds the ParentActivity from
        // that intent, so the support screens get exactly the extras FaqActivity set.
        idleUntil("the support screens", () -> shadowOf(faq).peekNextStartedActivity() != null);
        ActivityController<ParentActivity> support = Robolectric.buildActivity(ParentActivity.class, shadowOf(faq).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return support;
    }
}
