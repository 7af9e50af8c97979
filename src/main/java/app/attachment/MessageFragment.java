package app.attachment;

import a.c.g.a.CommonHelpers;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import app.adapters.MessagesAdapter;
import app.attachment.model.ConversationList;
import app.attachment.model.DraftMessage;
import app.controller.ChatController;
import app.profile.storage.DraftStore;
import app.ui.fragment.BaseFragment;

import com.helpshift.support.HSApiData;
import com.helpshift.support.widget.CSATView;
import com.jalrabex.jalrabex.R;

import lib.core.support.util.ApiUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import support.message.Message2;
import support.util.DateFormats;

/**
 * The messages of one conversation (arguments' "issueId") with a reply field. While resumed, a
 * worker thread fetches the conversations every REFRESH_INTERVAL ms and the list is reloaded
 * when they answer. The static methods give the screen's helpers its fields and actions.
 */
public class MessageFragment extends BaseFragment implements CSATView.Listener {

    public static final String TAG = "Helpshift_MessageFrag";

    public static final long REFRESH_INTERVAL = 5000L;

    public String issueId;
    /**
     * The rows shown: the conversation's messages, then replies and screenshots added here that
     * support does not have yet.
     */
    public final List<Message2> messages = new ArrayList<>();
    public MessagesAdapter adapter;
    public ListView listView;
    public EditText replyField;
    public ImageButton sendButton;
    public View rootView;
    public View confirmationView;
    public View attachmentSelector;
    /**
     * The rating of a conversation whose solution the user accepted.
     */
    public CSATView csatView;
    public Snackbar permissionSnackbar;
    /**
     * A download waiting for the storage permission: "attachment", "position", "downloadType".
     */
    public final HashMap<String, Object> downloadRequest = new HashMap<>();
    public HSApiData apiData;
    public ConversationStore draftStore;
    public ChatController controller;
    public ConversationList conversation;
    /**
     * Handler of the fetch thread while it runs; its replies go on to messageHandler.
     */
    public volatile Handler workerHandler;
    public Handler messageHandler;
    public Handler failureHandler;
    public RefreshReceiver refreshReceiver;
    public boolean dirty;
    public boolean typing;
    public Boolean solutionAccepted;
    public int status;
    public String searchText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        apiData = new HSApiData(context);
        draftStore = apiData.c_4;
        issueId = getArguments() != null ? getArguments().getString("issueId") : null;
        Fragment parent = getParentFragment();
        if (parent instanceof app.ui.fragment.ConversationFragment) {
            controller = ((app.ui.fragment.ConversationFragment) parent).conversationHandler;
        }
        messageHandler = new MessageListUpdateHandler(this);
        failureHandler = new StatusUpdateHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hs__messages_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        listView = (ListView) view.findViewById(R.id.hs__messagesList);
        adapter = new MessagesAdapter(view.getContext(), messages);
        listView.setAdapter(adapter);
        replyField = (EditText) view.findViewById(R.id.hs__messageText);
        sendButton = (ImageButton) view.findViewById(R.id.hs__sendMessageBtn);
        confirmationView = view.findViewById(R.id.hs__confirmation);
        attachmentSelector = view.findViewById(R.id.hs__screenshot_btn);
        sendButton.setOnClickListener(new SendTextListener(this));
        replyField.addTextChangedListener(new SendButtonWatcher(this, sendButton));
        replyField.setOnEditorActionListener(new EnterKeyListener(this, sendButton));
        view.findViewById(R.id.hs__solution_accept).setOnClickListener(new ActionClickListener(this));
        view.findViewById(R.id.hs__solution_reject).setOnClickListener(new RejectSolutionListener(this));
        attachmentSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickScreenshot();
            }
        });
        view.findViewById(R.id.hs__conversation_info_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.showConversationInfo(issueId);
            }
        });
        csatView = (CSATView) view.findViewById(R.id.hs__csat_view);
        csatView.listener = this;
        // The saved reply comes back; setting it also sets the send button's state.
        replyField.setText(getDraft(this).getText());
        refreshMessages(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        draftStore.setValue("foregroundIssue", issueId);
        refreshReceiver = new RefreshReceiver(this);
        IntentFilter filter = new IntentFilter("com.helpshift.failedMessageRequest");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(refreshReceiver, filter);
        }
        new Thread(new LooperThread(this), "HS-MessagesFetch").start();
    }

    @Override
    public void onPause() {
        super.onPause();
        DraftMessage draft = getDraft(this);
        draft.body = replyField.getText().toString();
        DraftStore.saveDraft(draft);
        draftStore.setValue("foregroundIssue", "");
        getContext().unregisterReceiver(refreshReceiver);
        refreshReceiver = null;
        Handler worker = workerHandler;
        if (worker != null) {
            worker.getLooper().quit();
            workerHandler = null;
        }
    }

    /**
     * Picks a screenshot to send in this conversation, through the flow fragment.
     */
    public void pickScreenshot() {
        if (controller != null && getParentFragment() instanceof app.ui.fragment.ConversationFragment) {
            controller.screenshotType = 3;
            controller.attachmentPosition = 0;
            ((app.ui.fragment.ConversationFragment) getParentFragment()).requestStoragePermissionAndPick();
        }
    }

    /**
     * Sends the text as a reply referring to refers.
     */
    public void send(String refers, String text) {
        addMessage(this, getSessionId(this), getMessageId(this), issueId, text, "txt", refers, false);
    }

    public void refresh() {
        refreshMessages(this);
    }

    /**
     * Scrolls to the message at the index. A screenshot the user just chose to send is sent.
     */
    public void showAttachment(int index) {
        if (index >= 0) {
            listView.setSelection(index);
            Message2 message = messages.get(index);
            if (message.filePath != null && !message.inProgress) {
                message.inProgress = true;
                send(this, message, "", "sc", getMessageId(this), message.filePath);
            }
        }
    }

    /**
     * The user rated the conversation: the rating goes to support once; when it fails it is marked
     * to be retried.
     */
    @Override
    public void onRated(float rating, String feedback) {
        draftStore.setFlag("csatRated" + issueId, true);
        apiData.a(new MessageForwardHandler(this), new CsatRetryHandler(apiData, issueId, failureHandler, failureHandler),
                issueId, (int) rating, feedback);
    }

    /**
     * Downloads a message's attachment. Before Android 10 this needs the storage permission;
     * without it the download is kept in downloadRequest and the permission asked for under
     * request code 90, which the flow fragment answers by calling this again.
     */
    public void downloadAttachment(JSONObject attachment, int position, int downloadType) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && !CommonHelpers.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downloadRequest.put("attachment", attachment);
            downloadRequest.put("position", position);
            downloadRequest.put("downloadType", downloadType);
            Fragment flow = getParentFragment();
            Fragment root = flow != null ? flow.getParentFragment() : null;
            if (root != null) {
                CommonHelpers.requestPermissions(root, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 90, rootView);
            }
            return;
        }
        AttachmentManager.startAttachment(attachment, position, messages.get(position).id, issueId, downloadType);
    }

    /*
        Accessors and actions for the screen's helpers
     */

    public static String getIssueId(MessageFragment fragment) {
        return fragment.issueId;
    }

    public static String getConversationId(MessageFragment fragment) {
        return fragment.issueId;
    }

    public static String getListSource(MessageFragment fragment) {
        return fragment.issueId;
    }

    public static String getRequestTag(MessageFragment fragment) {
        return fragment.issueId;
    }

    /**
     * The user's support profile id.
     */
    public static String getSessionId(MessageFragment fragment) {
        return fragment.apiData.g();
    }

    /**
     * The id of the last message shown, which a reply refers to; "" when there is none.
     */
    public static String getMessageId(MessageFragment fragment) {
        if (fragment.conversation == null || fragment.conversation.messages.isEmpty()) {
            return "";
        }
        return fragment.conversation.messages.get(fragment.conversation.messages.size() - 1).id;
    }

    public static MessageFragment getSender(MessageFragment fragment) {
        return fragment;
    }

    /**
     * The conversation's draft: the unsent reply text and the conversation's local state.
     */
    public static DraftMessage getDraft(MessageFragment fragment) {
        return DraftStore.getDraft(fragment.issueId);
    }

    public static ChatController getController(MessageFragment fragment) {
        return fragment.controller;
    }

    public static HSApiData getIssueSource(MessageFragment fragment) {
        return fragment.apiData;
    }

    public static HSApiData getApi(MessageFragment fragment) {
        return fragment.apiData;
    }

    public static ConversationStore getDraftStore(MessageFragment fragment) {
        return fragment.draftStore;
    }

    public static Handler getMessageHandler(MessageFragment fragment) {
        return fragment.messageHandler;
    }

    public static Handler getSuccessHandler(MessageFragment fragment) {
        return fragment.workerHandler;
    }

    public static Handler getFailureHandler(MessageFragment fragment) {
        return fragment.failureHandler;
    }

    public static Handler getWorkerHandler(MessageFragment fragment) {
        return fragment.workerHandler;
    }

    public static void setWorkerHandler(MessageFragment fragment, Handler handler) {
        fragment.workerHandler = handler;
    }

    /**
     * Runs the fetch again after REFRESH_INTERVAL on the fetch thread; once the screen is no longer
     * resumed, the fetch thread ends instead.
     */
    public static void scheduleRefresh(MessageFragment fragment, Runnable task) {
        Handler worker = fragment.workerHandler;
        if (worker != null && fragment.isResumed()) {
            worker.postDelayed(task, REFRESH_INTERVAL);
        } else if (Looper.myLooper() != null && Looper.myLooper() != Looper.getMainLooper()) {
            Looper.myLooper().quit();
        }
    }

    public static List<Message2> getMessages(MessageFragment fragment) {
        return fragment.messages;
    }

    public static MessagesAdapter getAdapter(MessageFragment fragment) {
        return fragment.adapter;
    }

    public static ListView getListView(MessageFragment fragment) {
        return fragment.listView;
    }

    public static EditText getReplyField(MessageFragment fragment) {
        return fragment.replyField;
    }

    public static EditText getInputField(MessageFragment fragment) {
        return fragment.replyField;
    }

    public static CacheInitializer.Callback getListener(MessageFragment fragment) {
        return ConversationCallbacks.callback;
    }

    public static CacheInitializer.Callback getCallbacks(MessageFragment fragment) {
        return ConversationCallbacks.callback;
    }

    public static void setDirty(MessageFragment fragment, boolean dirty) {
        fragment.dirty = dirty;
    }

    public static void setTyping(MessageFragment fragment, boolean typing) {
        fragment.typing = typing;
    }

    public static void setSolutionAccepted(MessageFragment fragment, Boolean accepted) {
        fragment.solutionAccepted = accepted;
    }

    public static void updateStatus(MessageFragment fragment, int status) {
        fragment.status = status;
    }

    public static void setConversations(MessageFragment fragment, ConversationList conversation) {
        fragment.conversation = conversation;
    }

    /**
     * Keeps the text and copies it to the clipboard.
     */
    public static void setSearchText(MessageFragment fragment, String text) {
        fragment.searchText = text;
        fragment.copyToClipboard(text);
    }

    /**
     * The user accepted the solution: the conversation is marked 101 and support is told.
     */
    public static void onActionClicked(MessageFragment fragment) {
        fragment.solutionAccepted = true;
        DraftStore.setState(fragment.issueId, 101);
        fragment.confirmationView.setVisibility(View.GONE);
        addMessage(fragment, getSessionId(fragment), getMessageId(fragment), fragment.issueId,
                fragment.getString(R.string.hs__solution_accepted_msg), "ca", "", false);
    }

    /**
     * The user rejected the solution: support is told and the conversation goes on.
     */
    public static void endChat(MessageFragment fragment) {
        fragment.confirmationView.setVisibility(View.GONE);
        addMessage(fragment, getSessionId(fragment), getMessageId(fragment), fragment.issueId,
                fragment.getString(R.string.hs__solution_rejected_msg), "ncr", "", false);
    }

    public static void setKeyboardVisible(MessageFragment fragment, boolean visible) {
        InputMethodManager imm = (InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (visible) {
            imm.showSoftInput(fragment.replyField, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(fragment.replyField.getWindowToken(), 0);
        }
    }

    public static void hideAttachmentSelector(MessageFragment fragment) {
        fragment.attachmentSelector.setVisibility(View.GONE);
    }

    public static void focusReplyField(MessageFragment fragment, EditText field) {
        field.requestFocus();
    }

    /**
     * The conversation can no longer be continued: its messages go and a new one is needed.
     */
    public static void resetConversation(MessageFragment fragment) {
        fragment.draftStore.setLastIssueId("");
        fragment.conversation = null;
        fragment.messages.clear();
        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * Sends a message of the type to the conversation. retry marks a message sent again; it is
     * sent the same way.
     */
    public static void addMessage(MessageFragment fragment, String sessionId, String messageId, String conversationId,
                                  String text, String type, String refers, boolean retry) {
        String refersTo = refers == null || refers.length() == 0 ? messageId : refers;
        // The message shows at once, until support has it and it comes back with the conversation.
        Message2 local = new Message2("localMessage_" + UUID.randomUUID().toString(), "", "mobile", text,
                DateFormats.inputFormat.format(new Date()), false, "", 0, false, "");
        local.issueId = conversationId;
        fragment.messages.add(local);
        fragment.adapter.notifyDataSetChanged();
        send(fragment, local, text, type, refersTo, null);
    }

    /**
     * Sends the shown local message. Once support has it, its row is hidden; when sending fails the
     * row stays and the message is kept to be sent again, unless support refused it (403): then its
     * text is kept as the reply draft and the conversation needs a new one (state 103).
     */
    public static void send(MessageFragment fragment, Message2 local, String text, String type, String refersTo,
                            String screenshotPath) {
        int index = fragment.messages.indexOf(local);
        Handler failure = new SendMessageHandler(fragment.apiData, text, local.issueId, refersTo, type, "", 0, local.id, 0,
                new ReplyFailureHandler(fragment, index));
        fragment.apiData.a(new ReviewStatusHandler(fragment, index), failure, getSessionId(fragment), local.issueId,
                text, type, refersTo, screenshotPath);
    }

    public static void onMessageResult(MessageFragment fragment, Message message) {
        refreshMessages(fragment);
    }

    public static void onReplyResult(MessageFragment fragment, Message message) {
        refreshMessages(fragment);
    }

    public static void onMessageUpdated(MessageFragment fragment, Message message) {
        fragment.adapter.notifyDataSetChanged();
    }

    public static void showList(MessageFragment fragment) {
        fragment.listView.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads the conversation's messages and keeps them as its stored conversation. Messages
     * added here that support does not have yet keep their rows, or go to the end when the list
     * got shorter. The solution question shows while
     * the last message asks it ("rsc"), the rating once the user accepted the solution.
     */
    public static void refreshMessages(MessageFragment fragment) {
        if (fragment.issueId == null || fragment.adapter == null) {
            return;
        }
        JSONObject issue = fragment.apiData.findIssue(fragment.issueId);
        if (issue != null) {
            JSONArray issues = new JSONArray();
            issues.put(issue);
            ConversationList conversation = DraftStore.getConversation(fragment.issueId);
            conversation.messages = ApiUtils.parseMessages(issues, true);
            conversation.createdAt = issue.optString("created_at");
            DraftStore.saveConversation(conversation);
            fragment.conversation = conversation;
        }
        List<Message2> local = new ArrayList<>();
        List<Integer> localRows = new ArrayList<>();
        for (int row = 0; row < fragment.messages.size(); row++) {
            Message2 message = fragment.messages.get(row);
            if (message.issueId != null && !message.isHidden) {
                local.add(message);
                localRows.add(row);
            }
        }
        fragment.messages.clear();
        if (fragment.conversation != null) {
            for (DraftMessage message : fragment.conversation.messages) {
                fragment.messages.add(new Message2(message.id, "", message.origin, message.body, message.createdAt,
                        false, "", 0, false, ""));
            }
        }
        // A sent message's answer finds its row by index.
        for (int i = 0; i < local.size(); i++) {
            fragment.messages.add(Math.min(localRows.get(i), fragment.messages.size()), local.get(i));
        }
        fragment.adapter.notifyDataSetChanged();
        boolean askSolution = fragment.conversation != null && !fragment.conversation.messages.isEmpty()
                && "rsc".equals(fragment.conversation.messages.get(fragment.conversation.messages.size() - 1).type);
        fragment.confirmationView.setVisibility(askSolution ? View.VISIBLE : View.GONE);
        boolean rate = getDraft(fragment).state == 101 && !fragment.draftStore.prefs.getBoolean("csatRated" + fragment.issueId, false);
        fragment.csatView.setVisibility(rate ? View.VISIBLE : View.GONE);
    }
}
