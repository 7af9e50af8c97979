/*
 * Walks each account flow from app start under Robolectric against GameServer, the host's HTTP
 * server. The flows are the tutorial, email login, a saved-token login, sign-up with a photo, a
 * sign-up whose profile call fails, Facebook and Google logins, password reset, the terms dialog,
 * the version check and logout from settings. Activities are chained by hand: a click records a
 * started intent, and follow moves the test to that activity. returnResult hands a finished
 * child's result back to its parent. Dialogs are driven through ShadowDialog's latest dialog and
 * click, and idleUntil waits for calls to the server. Checks read views, recorded requests and the
 * server's accounts.
 */
package com.jalrabex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.jalrabex.jalrabex.R;
import com.jalrabex.stub.GameServer;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.login.LoginActivity;
import com.jalrabex.ui.login.SignUpActivity;
import com.jalrabex.ui.login.TutorialActivity;
import com.jalrabex.ui.misc.HtmlViewerActivity;
import com.jalrabex.ui.misc.SplashActivity;
import com.jalrabex.ui.reset.ResetPasswordActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The account jobs, each from the app's start as a user runs it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest extends AppHost {

    @Before
    public void freshDevice() {
        AccessToken.setCurrentAccessToken(null);
        // FileProvider keeps the storage roots it found; each test has other ones.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Test
    public void tutorialPagesMoveTogetherAndTheButtonCloses() {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        // Without the tutorial flag set, the splash starts the tutorial on its own.
        idleUntil("the tutorial", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity tutorial = follow(splash);
        assertTrue(tutorial instanceof TutorialActivity);
        ViewPager images = tutorial.findViewById(R.id.pager);
        ViewPager texts = tutorial.findViewById(R.id.textPager);
        ViewPager swiper = tutorial.findViewById(R.id.swiper);
        Button button = tutorial.findViewById(R.id.btnLogin);
        // Six pages in all. On page 0 the left chevron is fully transparent.
        assertEquals(6, swiper.getAdapter().getCount());
        assertEquals(0f, tutorial.findViewById(R.id.chevronLeft).getAlpha(), 0f);

        // Only the swiper is moved. The image and text pagers follow it to page 5, the last, where
        // the right chevron's image alpha is 0.
        swiper.setCurrentItem(5, false);
        assertEquals(5, images.getCurrentItem());
        assertEquals(5, texts.getCurrentItem());
        assertEquals(0, ((ImageView) tutorial.findViewById(R.id.chevronRight)).getImageAlpha());

        button.performClick();
        // The button finishes the tutorial activity.
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void emailLoginOpensTheMainScreen() {
        server.addAccount("Ann", "ann@example.com", "secret");
        LoginActivity login = openEmailLogin();
        // Submitting with both fields empty shows the empty-field error on both layouts.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(login.getString(R.string.validation_empty_field), error(login, R.id.tilEmail));
        assertEquals(login.getString(R.string.validation_empty_field), error(login, R.id.tilPassword));

        type(login, R.id.etEmail, "ann@example.com");
        type(login, R.id.etPassword, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // A wrong password brings up the unauthorized dialog once the server has answered.
        idleUntil("the unauthorized dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(login.getString(R.string.dialog_unauthorized_text), message(latestDialog()));
        // The negative button offers sign-up, with the typed email and password passed as extras.
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        Intent signUp = shadowOf(login).getNextStartedActivity();
        assertEquals("ann@example.com", signUp.getStringExtra("EXTRA_EMAIL"));
        assertEquals("wrong", signUp.getStringExtra("EXTRA_PASSWORD"));
        // After the sign-up offer, a pause and resume of the login screen must leave exactly one
        // fragment in it.
        loginController.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, login.getSupportFragmentManager().getFragments().size());

        type(login, R.id.etPassword, "secret");
        login.findViewById(R.id.btnLogin).performClick();
        // With the right password the main screen starts, and a refresh token is stored.
        idleUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(follow(login) instanceof MainActivity);
        assertTrue(app().getRefreshToken() != null);
    }

    @Test
    public void savedTokenLogsInOnTheLoginScreen() {
        GameServer.Account account = server.addAccount("Ann", "ann@example.com", "secret");
        saveLogin(account);
        // With a saved login, LoginActivity goes straight on to the main screen, and its email
        // form is not in the view tree.
        LoginActivity login = launch(LoginActivity.class, new Intent());
        idleUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(follow(login) instanceof MainActivity);
        assertNull(login.findViewById(R.id.etEmail));
    }

    @Test
    public void signUpWithPhotoRegistersAndUploadsThePicture() throws IOException {
        server.addAccount("Ann", "ann@example.com", "secret");
        LoginActivity login = openEmailLogin();
        login.findViewById(R.id.btnSignUp).performClick();
        SignUpActivity signUp = (SignUpActivity) follow(login);
        // Submitting an empty form marks the password as required.
        signUp.findViewById(R.id.button_play).performClick();
        assertEquals(signUp.getString(R.string.validation_empty_field), error(signUp, R.id.tilPassword));
        type(signUp, R.id.etNickname, "Bob");
        // Ann's address is already registered, so the server refuses it later.
        type(signUp, R.id.etEmail, "ann@example.com");
        // "abcd" is one character short of the minimum, which gives the too-short error.
        type(signUp, R.id.etPassword, "abcd");
        signUp.findViewById(R.id.button_play).performClick();
        assertEquals(signUp.getString(R.string.validation_password_to_short), error(signUp, R.id.tilPassword));

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4×4 PNG. The server must later hold exactly these bytes.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] photo = png.toByteArray();
        pickPhoto(signUp, photo);
        type(signUp, R.id.etPassword, "abcde");
        signUp.findViewById(R.id.button_play).performClick();
        // Submitting shows the terms dialog. Neutral opens the terms in HtmlViewerActivity and
        // leaves the dialog up for the positive press.
        click(latestDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(follow(signUp) instanceof HtmlViewerActivity);
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // Accepting sends the sign-up. The server answers that the email exists, and the screen
        // stays open.
        idleUntil("the email-exists dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && message(latestDialog()).equals(signUp.getString(R.string.dialog_email_exists_body)));
        assertFalse(signUp.isFinishing());

        // A new address is accepted once the terms are confirmed again.
        type(signUp, R.id.etEmail, "bob@example.com");
        signUp.findViewById(R.id.button_play).performClick();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        idleUntil("the sign-up to close", signUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        GameServer.Account bob = server.findByEmail("bob@example.com");
        assertEquals("Bob", bob.user.getNickname());
        // The server holds the uploaded bytes unchanged, and the app stores the picture address
        // GameServer.image builds from the new user's uid.
        assertArrayEquals(photo, bob.picture);
        assertEquals(GameServer.image("users/" + bob.user.getUid()), app().getUserPicture());
    }

    @Test
    public void aFailedProfileAfterSignUpOffersTheRetryOnTheOpenScreen() throws IOException {
        // A one-element array lets the anonymous server read a flag that the test flips later.
        boolean[] profileDown = {true};
        server.stop();
        // Replaces the default server with one that answers user/profile with 500 while the flag
        // is set, and passes every other route on to the parent.
        server = new GameServer() {
            @Override
            protected MockResponse route(String method, String path, HttpUrl url, String body, Account me, RecordedRequest request) {
                return profileDown[0] && path.equals("user/profile") ? status(500) : super.route(method, path, url, body, me, request);
            }
        };
        server.start();
        LoginActivity login = openEmailLogin();
        login.findViewById(R.id.btnSignUp).performClick();
        SignUpActivity signUp = (SignUpActivity) follow(login);
        type(signUp, R.id.etNickname, "Bob");
        type(signUp, R.id.etEmail, "bob@example.com");
        type(signUp, R.id.etPassword, "abcde");
        signUp.findViewById(R.id.button_play).performClick();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // The sign-up itself succeeds, but the profile load after it fails and shows the error
        // dialog while the screen stays open.
        idleUntil("the error", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && latestDialog().isShowing()
                && message(latestDialog()).equals(signUp.getString(R.string.dialog_error_message)));
        assertFalse(signUp.isFinishing());

        // With the profile route back, the dialog's positive button retries. The sign-up closes
        // with RESULT_OK and the nickname is saved.
        profileDown[0] = false;
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        idleUntil("the sign-up to close", signUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        assertEquals("Bob", app().getUserNickname());
    }

    @Test
    public void facebookLoginFromTheSplashSignsUpANewPlayer() {
        SplashActivity splash = splashWithButtons();
        // With no matching account, Facebook login starts a sign-up prefilled from the profile and
        // with the password field gone.
        splash.findViewById(R.id.btFacebook).performClick();
        idleUntil("the sign-up", () -> shadowOf(splash).peekNextStartedActivity() != null);
        SignUpActivity signUp = (SignUpActivity) follow(splash);
        assertEquals("Fay Local", ((EditText) signUp.findViewById(R.id.etNickname)).getText().toString());
        assertEquals("fay@example.com", ((EditText) signUp.findViewById(R.id.etEmail)).getText().toString());
        assertEquals(View.GONE, signUp.findViewById(R.id.tilPassword).getVisibility());
        signUp.findViewById(R.id.button_play).performClick();
        idleUntil("the sign-up to close", signUp::isFinishing);
        GameServer.Account fay = server.findByEmail("fay@example.com");
        // The new account is linked to the Facebook user id of the current token.
        assertEquals(AccessToken.getCurrentAccessToken().getUserId(), fay.user.facebookId);

        // The splash receives the sign-up's result, and a pause and resume then let it go on to
        // the main screen. By then the server has issued an access token for Fay.
        returnResult(splash, signUp);
        splashController.pause().resume();
        idleUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(follow(splash) instanceof MainActivity);
        assertTrue(server.accessTokens.containsValue(fay.user.getUid()));
    }

    @Test
    public void facebookLoginFromTheLoginScreenOpensTheMainScreen() {
        GameServer.Account fay = server.addAccount("Fay", "fay@example.com", "secret");
        // Here the account is already linked to the Facebook id, so login goes straight to the
        // main screen.
        fay.user.facebookId = com.facebook.login.LoginManager.LOCAL_USER_ID;
        LoginActivity login = openEmailLogin();
        login.findViewById(R.id.btnLoginWithFacebook).performClick();
        idleUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(follow(login) instanceof MainActivity);
        assertTrue(server.accessTokens.containsValue(fay.user.getUid()));
    }

    @Test
    public void googleLoginSignsUpAndLinksTheAccount() {
        SplashActivity splash = splashWithButtons();
        splash.findViewById(R.id.btGoogle).performClick();
        // The Google sign-in activity's result goes back to the splash, which then shows the
        // terms.
        returnResult(splash, follow(splash));
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        idleUntil("the sign-up", () -> shadowOf(splash).peekNextStartedActivity() != null);
        SignUpActivity signUp = (SignUpActivity) follow(splash);
        // The sign-up is prefilled with the Google email, and a password is still typed.
        assertEquals(GoogleSignInApi.LOCAL_EMAIL, ((EditText) signUp.findViewById(R.id.etEmail)).getText().toString());
        type(signUp, R.id.etPassword, "secret");
        signUp.findViewById(R.id.button_play).performClick();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        idleUntil("the sign-up to close", signUp::isFinishing);

        returnResult(splash, signUp);
        splashController.pause().resume();
        idleUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(follow(splash) instanceof MainActivity);
        GameServer.Account player = server.findByEmail(GoogleSignInApi.LOCAL_EMAIL);
        // The Google id is linked after the main screen opens, so it is awaited on its own.
        idleUntil("the Google account linked", () -> GoogleSignInApi.LOCAL_ID.equals(player.googleId));
    }

    @Test
    public void passwordResetSendsTheNewPassword() {
        server.addAccount("Ann", "ann@example.com", "secret");
        LoginActivity login = openEmailLogin();
        login.findViewById(R.id.tvForgotPasswort).performClick();
        ResetPasswordActivity reset = (ResetPasswordActivity) follow(login);
        type(reset, R.id.etEmail, "ann@example.com");
        reset.findViewById(R.id.btnNext).performClick();
        // Next moves on from the email entry. Back returns to it with the typed address kept, and
        // Next then moves on again.
        shadowOf(Looper.getMainLooper()).idle();
        reset.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ann@example.com", ((EditText) reset.findViewById(R.id.etEmail)).getText().toString());
        reset.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        type(reset, R.id.etPassword, "");
        reset.findViewById(R.id.btnSend).performClick();
        // The empty-password error is set on the EditText itself.
        assertEquals(reset.getString(R.string.validation_empty_field), ((EditText) reset.findViewById(R.id.etPassword)).getError());
        type(reset, R.id.etPassword, "newpass");
        // "newpasx" differs in its last letter, which gives the not-match error on the second
        // field.
        type(reset, R.id.etPasswordAgain, "newpasx");
        reset.findViewById(R.id.btnSend).performClick();
        assertEquals(reset.getString(R.string.validation_password_not_match), ((EditText) reset.findViewById(R.id.etPasswordAgain)).getError());
        type(reset, R.id.etPasswordAgain, "newpass");
        reset.findViewById(R.id.btnSend).performClick();
        idleUntil("the info dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && message(latestDialog()).equals(reset.getString(R.string.reset_after_info_message)));
        RecordedRequest request = last("auth/requestreset");
        // The last requestreset body must carry the new password before the email, in the order
        // the regex requires.
        assertTrue(request.getBody().readUtf8().matches(".*\"password\":\"newpass\".*\"email\":\"ann@example.com\".*"));
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // Confirming the info dialog finishes the reset screen.
        assertTrue(reset.isFinishing());
    }

    @Test
    public void termsDialogShowsTheTermsAndStaysOpen() {
        SplashActivity splash = splashWithButtons();
        splash.findViewById(R.id.btGoogle).performClick();
        returnResult(splash, follow(splash));
        AlertDialog terms = latestDialog();
        // Neutral opens the terms viewer with the toc text and title, and the terms dialog stays
        // showing behind it.
        click(terms, DialogInterface.BUTTON_NEUTRAL);
        Activity viewer = follow(splash);
        assertEquals(viewer.getString(R.string.toc), ((TextView) viewer.findViewById(R.id.tvToc)).getText().toString());
        assertEquals(viewer.getString(R.string.settings_toc), viewer.getTitle().toString());
        assertTrue(terms.isShowing());
    }

    @Test
    public void versionCheckBlocksARequiredUpdateAndOffersAnOptionalOne() {
        // A required update brings up a dialog that cannot be cancelled.
        server.updateRequired = true;
        app().setTutorialShown(true);
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        idleUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog required = latestDialog();
        assertEquals(splash.getString(R.string.dialog_version_required_text), message(required));
        assertFalse(shadowOf(required).isCancelable());
        click(required, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Uri.parse("market://details?id=com.jalrabex.jalrabex"), shadowOf(splash).getNextStartedActivity().getData());
        // The version check sends versionNumber in its query.
        assertEquals("78", last("versions/check/android").getRequestUrl().queryParameter("versionNumber"));

        // An optional update is offered after login, on the main screen, rather than blocking the
        // splash.
        server.updateRequired = false;
        server.updateAvailable = true;
        MainActivity main = startLoggedIn(server.addAccount("Ann", "ann@example.com", "secret"));
        idleUntil("the update offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && main.getString(R.string.dialog_version_update_text).equals(message(latestDialog())));
    }

    @Test
    public void settingsOpenTheTutorialAndLogOut() {
        GameServer.Account account = server.addAccount("Ann", "ann@example.com", "secret");
        MainActivity main = startLoggedIn(account);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.layout_profile).performClick();
        // The started intent is fed to onNewIntent by hand, since Robolectric records started
        // intents without delivering them to the running activity.
        main.onNewIntent(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.btnTutorial).performClick();
        assertTrue(follow(main) instanceof TutorialActivity);
        // The token is read before logout clears it locally. The server drops it afterwards, which
        // the test awaits.
        String refreshToken = app().getRefreshToken();
        main.findViewById(R.id.btnLogout).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(app().getRefreshToken());
        idleUntil("the server to drop the token", () -> !server.refreshTokens.containsKey(refreshToken));
    }

    // ---- helpers ----

    private ActivityController<SplashActivity> splashController;
    private ActivityController<LoginActivity> loginController;

    /**
     * Keeps the controller in a field so tests can pause and resume the splash later. Setting the
     * tutorial flag skips the tutorial.
     */
    private SplashActivity splashWithButtons() {
        app().setTutorialShown(true);
        splashController = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = splashController.get();
        idleUntil("the login buttons", () -> splash.findViewById(R.id.btEmail).isShown());
        return splash;
    }

    private LoginActivity openEmailLogin() {
        SplashActivity splash = splashWithButtons();
        splash.findViewById(R.id.btEmail).performClick();
        // Builds LoginActivity from the intent the email button started, through its own
        // controller, then idles for its startup work.
        loginController = Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return loginController.get();
    }

    /** Picks a photo from the gallery; the crop stand-in hands it back. */
    private static void pickPhoto(SignUpActivity signUp, byte[] bytes) throws IOException {
        signUp.findViewById(R.id.btnProfilePhoto).performClick();
        android.app.AlertDialog chooser = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = chooser.getListView();
        // Item 1 of the chooser starts the gallery pick that is answered below.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        // The bytes go to a temp file, and its file Uri becomes the gallery's result.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        Intent gallery = shadowOf(signUp).getNextStartedActivity();
        shadowOf(signUp).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        returnResult(signUp, follow(signUp));
    }

    /** Hands the finished child's result back to the activity that started it. */
    private static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Idles so the parent has handled the result before this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps the last recorded request whose path starts with the prefix, or null if there is none.
     * The prefix match also covers paths that carry a query.
     */
    private RecordedRequest last(String path) {
        RecordedRequest found = null;
        for (RecordedRequest request : server.requests) {
            if (request.getPath().startsWith("/" + path)) {
                found = request;
            }
        }
        return found;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The error line shown under the input of a TextInputLayout, or null. */
    private static String error(Activity activity, int layoutId) {
        ViewGroup layout = activity.findViewById(layoutId);
        // When no error line was added, the last child is the EditText itself. A hidden line also
        // counts as no error.
        View line = layout.getChildAt(layout.getChildCount() - 1);
        return line instanceof EditText || !line.isShown() ? null : ((TextView) line).getText().toString();
    }

    /** Taps a dialog button; the dialog passes the tap on through the main looper. */
    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
