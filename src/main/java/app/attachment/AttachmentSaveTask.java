/*
 * Runnable that saves an attachment file and reports the outcome through one of two handlers. On
 * success, successHandler receives a message whose obj is the saved path. On an IOException the
 * error is logged and failHandler receives an empty message.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import support.util.Logger2;

import com.helpshift.support.HSApiData;

import java.io.IOException;

import lib.core.support.util.ApiUtils;

public class AttachmentSaveTask implements Runnable {
    public final Handler failHandler;
    public final String filePath;
    public final Handler successHandler;
    public final String attachmentName;

    public AttachmentSaveTask(HSApiData api, String filePath, String attachmentName,
                              Handler successHandler, Handler failHandler) {
        this.filePath = filePath;
        this.attachmentName = attachmentName;
        this.successHandler = successHandler;
        this.failHandler = failHandler;
    }

    @Override
    public void run() {
        try {
            String uriPath = ApiUtils.saveAttachment(filePath, attachmentName, 0);
            // When ApiUtils.saveAttachment returns null, the original filePath is reported
            // instead, so successHandler still receives a path in that case.
            if (uriPath == null) {
                uriPath = filePath;
            }
            Message replyMessage = successHandler.obtainMessage();
            replyMessage.obj = uriPath;
            successHandler.sendMessage(replyMessage);
        } catch (IOException e) {
            Logger2.logException("Helpshift_ApiData", "Saving attachment", e);
            Message replyMessage2 = failHandler.obtainMessage();
            failHandler.sendMessage(replyMessage2);
        }
    }
}
