/*
 * Runs once an attachment has been saved: it receives the saved path, stores it on the draft
 * identified by draftId, and passes the saved and original file names to api.c_4.a. It then calls
 * api.d.b with both reply handlers, the app, domain, language and token values captured at
 * construction, and the draft id and path.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.HSApiData;

import java.io.File;

import app.attachment.model.DraftMessage;
import app.profile.storage.DraftStore;

public class AttachmentUploadHandler extends Handler {
    public final String draftId;
    public final String filePath;
    public final String appId;
    public final HSApiData api;
    public final Handler replyHandler;
    public final Handler failHandler;
    public final String domain;
    public final String token;
    public final String language;

    public AttachmentUploadHandler(HSApiData api, String draftId, String filePath,
                                   Handler successHandler, Handler failHandler, String appId, String domain,
                                   String language, String token) {
        this.api = api;
        this.draftId = draftId;
        this.filePath = filePath;
        this.replyHandler = successHandler;
        this.failHandler = failHandler;
        this.appId = appId;
        this.domain = domain;
        this.language = language;
        this.token = token;
    }

    @Override
    public void handleMessage(Message message) {
        // message.obj must be a String path, the same shape AttachmentSaveTask sends on success.
        String uploadPath = (String) message.obj;
        DraftMessage draft = DraftStore.getDraft(draftId);
        draft.setAttachmentPath(uploadPath);
        // Saving the draft before api.d.b is called means the stored draft already holds
        // uploadPath when that call runs.
        DraftStore.saveDraft(draft);
        String originalName = new File(filePath).getName();
        String tempName = new File(uploadPath).getName();
        // api.c_4.a receives the saved copy's file name first and the original file's name second.
        api.c_4.a(tempName, originalName);
        api.d.b(replyHandler, failHandler, appId, domain, language, token, draftId, uploadPath);
    }
}
