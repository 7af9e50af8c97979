/*
 * Second step of the chain started by CreateProfileSuccessHandler. When the profile call succeeds,
 * it asks the controller for a CreateConversationSuccessHandler built from the owner's email,
 * phone and text. It then calls api.a with that handler, a new ViewStatusHandler, and the owner's
 * name and extras. Each value is read from the owner at message time through its static getters.
 */
package app.support.handlers;

import android.os.Handler;
import android.os.Message;

import support.util.Logger2;

import com.helpshift.exceptions.IdentityException;
import com.helpshift.support.HSApiData;

public class ProfileSuccessHandler extends Handler {
    public final CreateProfileSuccessHandler owner;

    public ProfileSuccessHandler(CreateProfileSuccessHandler owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            HSApiData api = CreateProfileSuccessHandler.getApi(owner);
            CreateProfileSuccessHandler.Host host = CreateProfileSuccessHandler.getHost(owner);
            String email = CreateProfileSuccessHandler.getEmail(owner);
            String phone = CreateProfileSuccessHandler.getPhone(owner);
            String text = CreateProfileSuccessHandler.getText(owner);

            CreateConversationSuccessHandler conversationHandler = ((ReportIssueController) host).createConversation(email, phone, text);
            api.a(conversationHandler, ((ReportIssueController) CreateProfileSuccessHandler.getHost(owner)).newStatusHandler(),
                    CreateProfileSuccessHandler.getName(owner), CreateProfileSuccessHandler.getExtras(owner));
        } catch (IdentityException e) {
            Logger2.logError("HelpShift_ProfileSucc", "Something really foul has happened", e);
        }
    }
}
