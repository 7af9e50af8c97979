package app.controller;

import a.c.g.a.CommonHelpers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import app.attachment.ConversationFragment;
import app.attachment.MessageFragment;
import app.config.IdResources;
import app.ui.callback.ConversationView;
import app.ui.callback.FlowHandler;
import app.ui.contract.Presenter;
import app.ui.fragment.ConversationInfoFragment;
import app.ui.fragment.ScreenshotPreviewFragment;

import com.helpshift.support.HSApiData;

import org.json.JSONObject;

/**
 * Controller of the conversation flow: shows the new-conversation form or a conversation's
 * messages in the flow's container, and the preview of a picked screenshot.
 */
public class ChatController implements FlowHandler, Presenter {

    public final ConversationView view;
    public final Bundle arguments;
    public final HSApiData apiData;
    public FragmentManager fragmentManager;
    /**
     * The flow fragment, which picks screenshots.
     */
    public final Fragment hostFragment;
    /**
     * A picked screenshot waiting to be previewed, and what the preview offers for it:
     * 1 add, 2 remove, 3 send.
     */
    public String screenshotPath;
    public int screenshotType = 1;
    /**
     * Position in the messages screen of the screenshot being replaced; 0 adds a new one.
     */
    public int attachmentPosition;
    public boolean initialized;

    public ChatController(ConversationView view, FragmentManager fragmentManager, Bundle arguments, HSApiData apiData) {
        this.view = view;
        this.hostFragment = (Fragment) view;
        this.fragmentManager = fragmentManager;
        this.arguments = arguments != null ? arguments : new Bundle();
        this.apiData = apiData;
    }

    /**
     * The first screen: the conversation asked for by "issueId", else the latest conversation,
     * else the form for a new one.
     */
    public void initialize() {
        String issueId = arguments.getString("issueId");
        if (issueId != null && apiData.findIssue(issueId) != null) {
            openConversation(issueId, 1);
        } else if (!HSApiData.issues.isEmpty()) {
            showConversation();
        } else {
            showNewConversation();
        }
    }

    public void showNewConversation() {
        ConversationFragment form = new ConversationFragment();
        form.setArguments(new Bundle(arguments));
        CommonHelpers.replaceFragment(fragmentManager, IdResources.conversation_fragment_container, form, null, false);
    }

    /**
     * Shows the latest conversation, or the form when there is none.
     */
    public void showConversation() {
        JSONObject latest = null;
        synchronized (HSApiData.issues) {
            if (!HSApiData.issues.isEmpty()) {
                latest = HSApiData.issues.get(HSApiData.issues.size() - 1);
            }
        }
        if (latest != null) {
            openConversation(latest.optString("id"), 1);
        } else {
            showNewConversation();
        }
    }

    /**
     * Shows the messages of the conversation. source 1 is the flow itself, 2 a reply from the
     * form, which can be gone back from.
     */
    public void openConversation(String issueId, int source) {
        Bundle bundle = new Bundle(arguments);
        bundle.putString("issueId", issueId);
        MessageFragment messages = new MessageFragment();
        messages.setArguments(bundle);
        CommonHelpers.replaceFragment(fragmentManager, IdResources.conversation_fragment_container, messages, null, source == 2);
    }

    /**
     * Shows the conversation's publish id, to quote to support.
     */
    public void showConversationInfo(String issueId) {
        Bundle bundle = new Bundle();
        bundle.putString("issue_id", issueId);
        bundle.putString("issue_publish_id", apiData.findIssue(issueId).optString("publish_id"));
        ConversationInfoFragment info = new ConversationInfoFragment();
        info.setArguments(bundle);
        CommonHelpers.replaceFragment(fragmentManager, IdResources.conversation_fragment_container, info, null, true);
    }

    /**
     * Previews the screenshot with the action for its type.
     */
    public void attachScreenshot(String path, int type) {
        ScreenshotPreviewFragment preview = new ScreenshotPreviewFragment();
        preview.presenter = this;
        preview.screenshotPath = path;
        preview.screenshotState = type;
        CommonHelpers.replaceFragment(fragmentManager, IdResources.conversation_fragment_container, preview, null, true);
    }

    public void refreshMessages() {
        MessageFragment messages = CommonHelpers.findMessageFragment(fragmentManager);
        if (messages != null) {
            MessageFragment.refreshMessages(messages);
        }
    }

    /**
     * The conversation's state changed, for example a solution was rejected.
     */
    public void update() {
        refreshMessages();
    }

    public void reloadConversation() {
        refreshMessages();
    }

    /**
     * The conversation can no longer be used, so the user starts a new one.
     */
    public void showErrorScreen() {
        showNewConversation();
    }

    /**
     * One screen back, or out of the support screens when there is none.
     */
    public void goBack() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else if (hostFragment.getActivity() != null) {
            hostFragment.getActivity().finish();
        }
    }
}
