/*
 * Runs the new-conversation form. On attach it takes its controller from the parent fragment; when
 * its view is made it restores the saved draft text and screenshot; it validates and submits the
 * form; and on pause it saves the draft again. Only one screenshot is kept, always at index 0 of
 * attachments. AttachmentManager's listener slot is taken on resume and given back on pause only
 * if this form still holds it.
 */
package app.attachment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import app.controller.ChatController;
import app.profile.storage.SettingsStore;
import app.support.attachment.model.AttachmentItem;
import app.support.handlers.CreateProfileSuccessHandler;
import app.support.handlers.ReportIssueController;
import app.ui.fragment.BaseFragment;

import com.helpshift.support.HSApiData;
import com.jalrabex.jalrabex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * The form for a new conversation: what the problem is, the user's name and e-mail, and an
 * optional screenshot. Submitting reports the issue through ReportIssueController. While resumed
 * it also receives the progress of attachment transfers (AttachmentManager.listener).
 */
public class ConversationFragment extends BaseFragment implements Marker, ReportIssueController.ViewHost {

    /**
     * The conversation the form belongs to, or null for a new one.
     */
    public String conversationId;
    public final List<AttachmentItem> attachments = new ArrayList<>();
    public ListView listView;
    public ArrayAdapter<AttachmentItem> adapter;
    public EditText messageInput;
    public EditText titleInput;
    public EditText emailInput;
    public Button submitButton;
    public ProgressBar progressBar;
    public ChatController controller;
    public HSApiData apiData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        apiData = new HSApiData(context);
        // The id comes from the "issueId" argument. Without arguments conversationId stays null,
        // and findAttachment then matches only events whose conversation id is also null.
        conversationId = getArguments() != null ? getArguments().getString("issueId") : null;
        // controller stays null when the parent is not the hosting conversation fragment;
        // pickScreenshot and openAttachment then do nothing, and close only hides the progress
        // bar.
        if (getParentFragment() instanceof app.ui.fragment.ConversationFragment) {
            controller = ((app.ui.fragment.ConversationFragment) getParentFragment()).conversationHandler;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hs__new_conversation_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageInput = (EditText) view.findViewById(R.id.hs__conversationDetail);
        titleInput = (EditText) view.findViewById(R.id.hs__username);
        emailInput = (EditText) view.findViewById(R.id.hs__email);
        listView = (ListView) view.findViewById(R.id.hs__attachments);
        submitButton = (Button) view.findViewById(R.id.hs__submit);
        progressBar = (ProgressBar) view.findViewById(R.id.hs__progress_bar);

        messageInput.setOnTouchListener(new ScrollTouchListener(this));
        messageInput.addTextChangedListener(new DescriptionErrorWatcher(this));
        titleInput.addTextChangedListener(new TitleErrorWatcher(this));
        emailInput.addTextChangedListener(new EmailErrorWatcher(this));
        submitButton.setOnClickListener(new ButtonClickListener(this));
        view.findViewById(R.id.hs__screenshot_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickScreenshot();
            }
        });

        // The adapter wraps the attachments list itself, so every change to that list has to be
        // followed by notifyDataSetChanged, as attachScreenshot and removeScreenshot do.
        adapter = new AttachmentAdapter(view.getContext(), attachments);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                openAttachment(attachments.get(position));
            }
        });

        // The unsent text and screenshot come back.
        messageInput.setText(apiData.c_4.getConversationDraft(apiData.f()));
        // Drafts are read here under the same apiData.f() key that onPause writes them under.
        String screenshotDraft = apiData.c_4.getScreenshotDraft(apiData.f());
        // The saved screenshot is restored only into an empty list, so an attachment kept by this
        // fragment instance while its view was rebuilt is not replaced.
        if (!TextUtils.isEmpty(screenshotDraft) && attachments.isEmpty()) {
            attachScreenshot(screenshotDraft);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming takes the listener slot so that transfer events reach the visible form. onPause
        // clears the slot only while this instance still holds it, so a form that took the slot
        // later keeps it.
        AttachmentManager.listener = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AttachmentManager.listener == this) {
            AttachmentManager.listener = null;
        }
        apiData.c_4.setConversationDraft(messageInput.getText().toString(), apiData.f());
        // An empty string is stored when there is no screenshot, and onViewCreated treats an empty
        // draft as none.
        apiData.c_4.setScreenshotDraft(attachments.isEmpty() ? "" : attachments.get(0).filePath, apiData.f());
    }

    public void pickScreenshot() {
        if (controller != null && getParentFragment() instanceof app.ui.fragment.ConversationFragment) {
            // screenshotType is set to 1 before the parent asks for storage permission and starts
            // the picker.
            controller.screenshotType = 1;
            ((app.ui.fragment.ConversationFragment) getParentFragment()).requestStoragePermissionAndPick();
        }
    }

    /**
     * Checks the form and reports the issue: a profile is made for the name and e-mail, then the
     * conversation with the description as its first message and the screenshot, if any.
     */
    public void submitForm() {
        String description = messageInput.getText().toString().trim();
        String name = titleInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        boolean valid = true;
        // All three checks run before returning, so every bad field shows its error at once; e.g.
        // a blank description and a blank name give two errors.
        if (description.length() == 0) {
            messageInput.setError(getString(R.string.hs__conversation_detail_error));
            valid = false;
        }
        if (name.length() == 0) {
            titleInput.setError(getString(R.string.hs__username_blank_error));
            valid = false;
        }
        // E-mail is optional: an empty one passes, while a non-empty one must match the platform's
        // address pattern.
        if (email.length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailInput.setError(getString(R.string.hs__invalid_email_error));
            valid = false;
        }
        if (!valid) {
            return;
        }
        ReportIssueController reporter = ReportIssueController.InstanceHolder.INSTANCE;
        reporter.setViewHost(this);
        // The flag is set before the request starts.
        SettingsStore.Holder.instance.put("is_reporting_issue", true);
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("message", description);
        // The screenshot path goes where the report chain expects it, after the phone.
        String screenshotPath = attachments.isEmpty() ? "" : attachments.get(0).filePath;
        progressBar.setVisibility(View.VISIBLE);
        // The button stays disabled until hideProgress runs, so further taps cannot submit the
        // form again in the meantime.
        submitButton.setEnabled(false);
        // reporter.api.a is given a CreateProfileSuccessHandler, which carries the name, e-mail,
        // an empty string, the screenshot path and the message extras, and a status handler from
        // the reporter.
        reporter.api.a(new CreateProfileSuccessHandler(reporter.api, name, email, "", screenshotPath, extras, reporter),
                reporter.newStatusHandler());
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        submitButton.setEnabled(true);
    }

    /**
     * Leaves the form.
     */
    public void close() {
        // Progress is hidden first, so the form is usable again even when there is no controller
        // to go back through.
        hideProgress();
        if (controller != null) {
            controller.goBack();
        }
    }

    /**
     * The screenshot replaces any earlier one.
     */
    public void attachScreenshot(String path) {
        attachments.clear();
        // The item gets a fresh random id and type 3. Clearing the list first keeps the single
        // screenshot at index 0, where onPause and submitForm read it.
        attachments.add(new AttachmentItem(UUID.randomUUID().toString(), 3, path));
        adapter.notifyDataSetChanged();
    }

    public void removeScreenshot() {
        attachments.clear();
        adapter.notifyDataSetChanged();
    }

    public void refreshAttachment(AttachmentItem item) {
        // The whole list is redrawn, so the changed item's progress bar shows or hides according
        // to its new state.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the attachment's file in the preview, where it can be removed.
     */
    public void openAttachment(AttachmentItem item) {
        if (controller != null && !TextUtils.isEmpty(item.filePath)) {
            // Nothing opens without a controller or when the item has no file path.
            controller.attachScreenshot(item.filePath, 2);
        }
    }

    public void onAttachmentStart(int index, String attachmentId, String conversationId, int type) {
        AttachmentItem item = findAttachment(index, attachmentId, conversationId);
        if (item != null) {
            // State 2 is the state AttachmentAdapter shows a progress bar for, and the same code
            // AttachmentTask uses for a started transfer.
            item.state = 2;
            refreshAttachment(item);
        }
    }

    public void onAttachmentError(int index, String attachmentId, String conversationId, int type) {
        AttachmentItem item = findAttachment(index, attachmentId, conversationId);
        if (item != null) {
            // Setting the state to 0 hides the progress bar. The snackbar below shows whenever the
            // view exists, even when no attachment matched.
            item.state = 0;
            refreshAttachment(item);
        }
        if (getView() != null) {
            Snackbar.make(getView(), R.string.hs__attachment_download_error, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * The attachment at index when it is the one with that id in this conversation.
     */
    public AttachmentItem findAttachment(int index, String attachmentId, String conversationId) {
        // The conversation must match, the index must be in range and the id must agree, so events
        // from another conversation, or from a list that has changed since the transfer began, are
        // ignored; e.g. index 0 with a different id gives null.
        if (!TextUtils.equals(conversationId, this.conversationId) || index < 0 || index >= attachments.size()) {
            return null;
        }
        AttachmentItem item = attachments.get(index);
        return attachmentId.equals(item.id) ? item : null;
    }

    public static EditText getTitleInput(ConversationFragment fragment) {
        return fragment.titleInput;
    }

    public static EditText getDescriptionInput(ConversationFragment fragment) {
        return fragment.messageInput;
    }

    public static EditText getEmailInput(ConversationFragment fragment) {
        return fragment.emailInput;
    }

    public static ChatController getPresenter(ConversationFragment fragment) {
        return fragment.controller;
    }

    /**
     * Returns the same controller as getPresenter.
     */
    public static ChatController getChatView(ConversationFragment fragment) {
        return fragment.controller;
    }

    public static String getConversationId(ConversationFragment fragment) {
        return fragment.conversationId;
    }

    /**
     * Attachment rows: the file's name over its transfer progress, shown only while transferring.
     */
    public static class AttachmentAdapter extends ArrayAdapter<AttachmentItem> {

        public AttachmentAdapter(Context context, List<AttachmentItem> attachments) {
            // Rows use the hs__attachment_row layout; ArrayAdapter fills text1 with each item's
            // toString().
            super(context, R.layout.hs__attachment_row, android.R.id.text1, attachments);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = super.getView(position, convertView, parent);
            // The progress view is set on every bind because rows are recycled; only state 2 shows
            // it.
            row.findViewById(android.R.id.progress).setVisibility(getItem(position).state == 2 ? View.VISIBLE : View.GONE);
            return row;
        }
    }
}
