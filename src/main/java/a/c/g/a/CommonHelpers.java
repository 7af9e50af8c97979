package a.c.g.a;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import app.attachment.ConversationFragment;
import app.campaigns.ui.CampaignHostFragment;
import app.attachment.MessageFragment;
import app.conversations.poller.PermissionClickListener;
import app.ui.fragment.TagHost;

import com.facebook.CallbackManager;
import com.jalrabex.common.ui.navigation.Navigation;
import com.jalrabex.common.ui.navigation.NavigationLink;
import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import support.message.Message2;
import support.util.DateFormats;

/**
 * The project's own collection of static helpers used from several parts of the app (not a
 * support-library class).
 */
public class CommonHelpers {

    /*
        Platform
     */

    /**
     * True on Android 5.0 (API 21) and later, where shared-element transitions exist.
     */
    public static boolean isLollipopOrLater() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Opens this app's page in the Play Store app, or on the Play Store web site when no store app
     * takes the link (e.g. the "update required" dialog).
     */
    public static void openPlayStorePage(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }
    }

    /*
        Animation
     */

    /**
     * Fades the view in from transparent over the given milliseconds, after the given delay.
     */
    public static void fadeIn(View view, int duration, int startDelay) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).setStartDelay(startDelay).start();
    }

    /*
        Support screens
     */

    /**
     * The nearest TagHost among the fragment's parents, or null when none of them is one. The
     * fragment itself is not checked.
     */
    public static TagHost findTagHost(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        while (parent != null) {
            if (parent instanceof TagHost) {
                return (TagHost) parent;
            }
            parent = parent.getParentFragment();
        }
        return null;
    }

    /**
     * True when the permission is granted to this app.
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows a snackbar with the string resource on the view. Nothing is shown without a view.
     */
    public static void showSnackbar(View view, int messageId, int duration) {
        if (view != null) {
            Snackbar.make(view, messageId, duration).show();
        }
    }

    /**
     * Shows a snackbar with the text on the view. Nothing is shown without a view.
     */
    public static void showSnackbar(View view, String message, int duration) {
        if (view != null) {
            Snackbar.make(view, message, duration).show();
        }
    }

    /**
     * Hides the soft keyboard shown for the view's window.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Asks for the permissions through the fragment, so the result reaches its
     * onRequestPermissionsResult under requestCode. When the user should first be told why, a
     * snackbar with a grant action is shown instead and returned; otherwise null is returned.
     */
    public static Snackbar requestPermissions(Fragment fragment, String[] permissions, int requestCode, View view) {
        if (view != null && fragment.shouldShowRequestPermissionRationale(permissions[0])) {
            Snackbar snackbar = Snackbar.make(view, R.string.hs__permission_rationale, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.hs__permission_grant, new PermissionClickListener(fragment, permissions, requestCode));
            snackbar.show();
            return snackbar;
        }
        fragment.requestPermissions(permissions, requestCode);
        return null;
    }

    /**
     * Decodes the image file. A width of -1 keeps the full size; any other width scales the image
     * down by powers of two until it is no wider than that. Null when the file cannot be decoded.
     */
    public static Bitmap decodeBitmap(String path, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = 1;
            while (options.outWidth / (sampleSize * 2) >= width) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The topmost new-conversation screen held by the manager, or null.
     */
    public static ConversationFragment findConversationFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ConversationFragment) {
                return (ConversationFragment) fragments.get(i);
            }
        }
        return null;
    }

    /**
     * The topmost messages screen held by the manager, or null.
     */
    public static MessageFragment findMessageFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof MessageFragment) {
                return (MessageFragment) fragments.get(i);
            }
        }
        return null;
    }

    /**
     * The store key under which an issue's data is kept.
     */
    public static String issueKey(String issueId) {
        return "issue_" + issueId;
    }

    /**
     * Pops the back stack down to and including the entry of that name, at once, so the screen
     * under it is back when this returns.
     */
    public static void popBackStackInclusive(FragmentManager fragmentManager, String name) {
        fragmentManager.popBackStackImmediate(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Shows the fragment in the container, replacing what is there. With addToBackStack the change
     * is recorded under the tag, or under the fragment's class name when the tag is null, so it can
     * be popped by that name.
     */
    public static void replaceFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag, boolean addToBackStack) {
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag != null ? tag : fragment.getClass().getName());
        }
        transaction.commit();
    }

    /**
     * Shows the fragment in the container, replacing what is there, under the tag. A non-null
     * backStackTag records the change on the back stack under that name; animate uses the standard
     * open transition.
     */
    public static void replaceFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag, String backStackTag, boolean animate) {
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animate) {
            transaction.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        transaction.replace(containerId, fragment, tag);
        if (backStackTag != null) {
            transaction.addToBackStack(backStackTag);
        }
        transaction.commit();
    }

    /**
     * The nearest CampaignHostFragment among the fragment's parents, or null. The fragment itself is
     * not checked.
     */
    public static CampaignHostFragment findCampaignHost(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        while (parent != null) {
            if (parent instanceof CampaignHostFragment) {
                return (CampaignHostFragment) parent;
            }
            parent = parent.getParentFragment();
        }
        return null;
    }

    /**
     * A local message for a screenshot of the issue, not yet on the server. Its id is new, and the
     * screenshot path is both its file path and its thumbnail. inProgress marks it as being
     * uploaded.
     */
    public static Message2 newScreenshotMessage(String issueId, String screenshotPath, boolean inProgress) {
        String createdAt = DateFormats.inputFormat.format(new Date());
        Message2 message = new Message2("localRscMessage_" + UUID.randomUUID().toString(), "", "mobile", "",
                createdAt, false, screenshotPath, 0, false, "");
        message.filePath = screenshotPath;
        message.issueId = issueId;
        message.inProgress = inProgress;
        return message;
    }

    /**
     * Opens this app's system settings page, where the user can grant permissions.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shows a failed request's status on the view as a snackbar.
     */
    public static void showRequestFailed(int status, View view) {
        if (view != null) {
            String message = view.getContext().getString(R.string.hs__request_failed_msg, status);
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    /*
        Friends and invites
     */

    /**
     * The current time as an ISO 8601 UTC string, the "since" marker of the referred-users
     * request.
     */
    public static String nowInUtc() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /**
     * The size of the default display in pixels.
     */
    public static Point displaySize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        return size;
    }

    /**
     * A new Facebook callback manager.
     */
    public static CallbackManager newCallbackManager() {
        return CallbackManager.Factory.create();
    }

    /*
        Main screen
     */

    /**
     * The "all VIP features" link of the gems offer: closes the offer and opens the booster tab at
     * its VIP section.
     */
    public static void onGemsOfferVipClick(MainActivity activity, View view) {
        openVipFeatures(activity);
    }

    /**
     * The same link on the booster offer.
     */
    public static void onBoosterOfferVipClick(MainActivity activity, View view) {
        openVipFeatures(activity);
    }

    /**
     * The same link on the winner offer.
     */
    public static void onWinnerOfferVipClick(MainActivity activity, View view) {
        openVipFeatures(activity);
    }

    /**
     * The same link on the 6000 points offer.
     */
    public static void onPointsOfferVipClick(MainActivity activity, View view) {
        openVipFeatures(activity);
    }

    /**
     * Dismissing the offer stores its dismissal time and hides the dialog container.
     */
    private static void openVipFeatures(MainActivity activity) {
        if (activity.specialOfferDialog != null) {
            activity.specialOfferDialog.dismiss();
            activity.specialOfferDialog = null;
        }
        activity.navigate(new Navigation(NavigationLink.NAVIGATION_BOOSTER)
                .setScrollCategory(activity.getString(R.string.purchase_subtitle_vip)));
    }
}
