package app.core2;

import a.c.g.a.M;

import android.app.Activity;
import android.util.Log;

import social.profile.CallbackManager;

import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.model.AppInviteContent;

import java.util.ArrayList;
import java.util.List;

public final class InviteDialog {

    public static final String TAG = "c";

    /**
     * Does nothing unless c_2.c() or c_2.d() is true.
     */
    public static void show(Activity activity, CallbackManager callbackManager) {

        if (c.d.e.c.c_2.c() || c.d.e.c.c_2.d()) {

            AppInviteContent.Builder builder = new AppInviteContent.Builder();
            AppInviteContent content = builder.build();
            c.d.e.c.c_2 helper = new c.d.e.c.c_2(activity);
            InviteCallback inviteCallback = new InviteCallback(activity);

            int requestCode = 0;
            // Any other manager type throws before a dialog is shown.
            if (callbackManager instanceof CallbackManagerImpl) {

                CallbackManagerImpl callbackManagerImpl = (CallbackManagerImpl) callbackManager;
                requestCode = helper.d;

                c.d.e.c.a_2 callback
                        = new c.d.e.c.a_2(helper, inviteCallback, inviteCallback);
                c.d.e.c.b_2 wrapper = new c.d.e.c.b_2(helper, callback);

                // The callback is registered under the helper's request code, so the result routed
                // through this manager reaches inviteCallback.
                callbackManagerImpl.registerCallback(requestCode, wrapper);
            } else {
                throw new FacebookException("Unexpected CallbackManager, " +
                        "please use the provided Factory.");
            }

            Object mode = c.d.c.o.a_5;
            // mode is always a_5 here, so shouldBestEffort is always true and the mode filter
            // below never skips a handler.
            boolean shouldBestEffort = (mode == c.d.c.o.a_5);
            List<c.d.c.o.a_2> modeHandlers = null;
            c.d.c.a_2 appCall = null;
            // The handler list is built once per helper, and its order decides which handler is
            // tried first.
            if (helper.c_4 == null) {
                helper.c_4 = new ArrayList<>();
                helper.c_4.add(helper.new a_2(null));
                helper.c_4.add(helper.new c_3(null));
            }

            modeHandlers = helper.c_4;
            nextHandler:
            for (c.d.c.o.a_2 handler : modeHandlers) {
                if (!shouldBestEffort && !c.d.c.I.a(handler.a(), mode)) {
                    continue;
                }

                // Handlers that cannot show the content are skipped. The first that can is used
                // even if it throws; an error call is then built instead.
                if (!handler.a(content, true)) {
                    continue;
                }

                try {
                    appCall = handler.a(content);
                } catch (FacebookException ex) {
                    appCall = helper.a();
                    M.a(appCall, ex);
                }
                break nextHandler;
            }

            // With no usable handler, an error call is still produced so the caller gets a result.
            if (appCall == null) {
                appCall = helper.a();
                M.a(
                        appCall,
                        new FacebookException(
                                "Unable to show the provided content via the web or the installed version of the Facebook app. "
                                        + "Some dialogs are only supported starting API 14."));
            }

            if (appCall != null) {
                helper.b.startActivityForResult(appCall.a(), appCall.d);
                appCall.b();
            } else {
                Log.e("FacebookDialog", "No code path should ever result in a null appCall");
                if (c.d.r.i) {
                    throw new IllegalStateException("No code path should ever result in a null appCall");
                }
            }
        }

    }

}
