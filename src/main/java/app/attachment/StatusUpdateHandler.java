/*
 * Reads the Integer status from a HashMap message and stores it on the fragment. While the
 * fragment is not detached, it also passes that status and the fragment's view to
 * CommonHelpers.showRequestFailed.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import a.c.g.a.CommonHelpers;

public class StatusUpdateHandler extends Handler {
    public final MessageFragment fragment;

    public StatusUpdateHandler(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        HashMap fixed = (HashMap)message.obj;
        Integer status = (Integer)(fixed.get("status"));
        MessageFragment.updateStatus(fragment, status.intValue());
        if (!fragment.isDetached()) {
            CommonHelpers.showRequestFailed(status.intValue(), fragment.getView());
        }
    }
}
