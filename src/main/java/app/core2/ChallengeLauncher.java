package app.core2;

import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import a.c.g.a.CommonHelpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jalrabex.App;
import com.jalrabex.model.PublicUser;
import com.jalrabex.ui.challenge.ChallengeActivity;

/**
 * A utility for enabling challenging other players
 */
public final class ChallengeLauncher {

	public static final String TAG = "j";

	public static void openChallenge(Activity activity, PublicUser opponent, ImageView imageView) {
		// Challenging yourself is refused, comparing uids case-insensitively. The opponent and its
		// uid must be non-null.
		if (
				opponent.getUid().equalsIgnoreCase(
						App.instance.getCurrentUserId()
				)
		) {
			Logger2.logDebug(TAG, "openChallengeActivity: do not challenge yourself");
			return;
		}

		Intent intent = ChallengeActivity.createIntent(activity);
		intent.putExtra("opponent_data", opponent);
		// The shared-element transition named "picture" is used only when an image view is given
		// and CommonHelpers.isLollipopOrLater() is true. Otherwise the activity starts with no options.
		if (imageView != null) {
			ContextCompat.startActivity(
					activity,
					intent,
					CommonHelpers.isLollipopOrLater() ? ActivityOptionsCompat.makeSceneTransitionAnimation(
							activity,
							new Pair<View, String>(
									imageView, "picture"
							)
					).toBundle() : null
			);
		} else {
			activity.startActivity(intent);
		}
	}

}
