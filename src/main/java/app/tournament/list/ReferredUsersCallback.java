/*
 * Receives the list of users the current player referred, for TournamentListFragment. A successful
 * reply is stored on the fragment, the fragment then shows its friend-invite card, and the current
 * UTC time is saved in settings. Validation errors are logged, unknown failures go to Crashlytics,
 * and a lost connection is ignored.
 */
package app.tournament.list;

import a.c.g.a.CommonHelpers;

import android.content.Context;
import android.content.SharedPreferences;

import app.core2.Logger2;

import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.PublicUser;
import com.crashlytics.android.Crashlytics;

import java.util.List;

import retrofit2.Response;

public class ReferredUsersCallback implements RequestCallback.RequestCallbackContract<List<PublicUser>> {
    public final TournamentListFragment fragment;

    public ReferredUsersCallback(TournamentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValidationErrorResponse(Response<List<PublicUser>> response) {
        Logger2.logResponse(response);
    }

    @Override
    public void onSuccessfulResponse(Response<List<PublicUser>> response) {
        Logger2.logDebug(TournamentListFragment.TAG3, "referred users: " + response.body().size());
        // The list must be stored before showFriendInvite runs. While referredUsers is still null,
        // that method sends the request again instead of showing the card.
        fragment.referredUsers = response.body();

        fragment.showFriendInvite();

        Context context;
        // Skipped when the fragment is detached, since there is then no context to open
        // preferences with.
        if ((context = fragment.getContext()) != null) {
            SharedPreferences prefs = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            // Stores CommonHelpers.nowInUtc() under the same key the fragment reads as the request argument next
            // time.
            edit.putString("KEY_LAST_REFERRED_USER", CommonHelpers.nowInUtc());
            edit.apply();
        }
    }

    @Override
    public void onNoConnection() {

    }

    @Override
    public void onUnknownFailure(Throwable t) {
        Crashlytics.logException(t);
    }
}
