/*
 * Shows a picked screenshot with two buttons and acts on it according to screenshotState. onResume
 * labels the secondary button for the state and draws the image from screenshotPath. The secondary
 * button pops this screen and then attaches, removes or sends the screenshot, reaching the target
 * fragment through the presenter's ChatController fragment manager. The change button asks the
 * hosting ConversationFragment to request storage permission and pick another image.
 */
package app.ui.fragment;

import a.c.g.a.CommonHelpers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import app.config.IdResources;
import app.config.LayoutIds;
import app.config.StringResources;
import app.attachment.MessageFragment;
import app.ui.contract.Presenter;
import app.controller.ChatController;
import app.ui.storage.AttachmentPathCache;
import support.message.Message2;

public class ScreenshotPreviewFragment extends BaseFragment implements View.OnClickListener {

    public ImageView screenshotView;
    public Button secondaryButton;
    public Presenter presenter;
    /**
     * A null or empty path makes both updatePreview and the secondary button do nothing.
     */
    public String screenshotPath;
    // 1: add screenshot, 2: remove screenshot, 3: send
    public int screenshotState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.hs__screenshot_preview_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        int state = screenshotState;
        Resources resources = secondaryButton.getResources();
        String secondaryButtonText;
        // Any state outside 1 to 3 leaves the button blank.
        switch (state) {
            case 1:
                secondaryButtonText = resources.getString(StringResources.hs__screenshot_add);
                break;
            case 2:
                secondaryButtonText = resources.getString(StringResources.hs__screenshot_remove);
                break;
            case 3:
                secondaryButtonText = resources.getString(StringResources.hs__send_msg_btn);
                break;
            default:
                secondaryButtonText = "";
                break;
        }
        secondaryButton.setText(secondaryButtonText);
        updatePreview();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        screenshotView = (ImageView) view.findViewById(IdResources.screenshot_preview);
        final Button replaceButton = (Button) view.findViewById(IdResources.change);
        replaceButton.setOnClickListener(this);

        secondaryButton = (Button) view.findViewById(IdResources.secondary_button);
        secondaryButton.setOnClickListener(this);
    }

    /**
     * Decodes only while resumed, since screenshotView is bound in onViewCreated; onResume calls
     * this again, so a path set earlier is drawn once the fragment resumes.
     */
    public final void updatePreview() {
        if (isResumed()) {
            if (!TextUtils.isEmpty(screenshotPath)) {
                Bitmap bitmap = CommonHelpers.decodeBitmap(screenshotPath, -1);
                screenshotView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdResources.secondary_button) {
            if (!TextUtils.isEmpty(screenshotPath)) {
                switch (screenshotState) {
                    case 1: {
                        ChatController controller = (ChatController) presenter;
                        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so this preview's
                        // own back-stack entry is removed before the conversation screen is looked
                        // up.
                        controller.fragmentManager.popBackStackImmediate(ScreenshotPreviewFragment.class.getName(), 1);
                        app.attachment.ConversationFragment conversationScreen = CommonHelpers.findConversationFragment(controller.fragmentManager);
                        if (conversationScreen != null) {
                            conversationScreen.attachScreenshot(screenshotPath);
                        }
                        break;
                    }
                    case 2: {
                        ChatController controller = (ChatController) presenter;
                        controller.fragmentManager.popBackStackImmediate(ScreenshotPreviewFragment.class.getName(), 1);
                        app.attachment.ConversationFragment conversationScreen = CommonHelpers.findConversationFragment(controller.fragmentManager);
                        if (conversationScreen != null) {
                            conversationScreen.removeScreenshot();
                        }
                        break;
                    }
                    case 3: {
                        ChatController controller = (ChatController) presenter;
                        CommonHelpers.popBackStackInclusive(controller.fragmentManager, ScreenshotPreviewFragment.class.getName());
                        MessageFragment gallery = CommonHelpers.findMessageFragment(controller.fragmentManager);
                        // If no MessageFragment is found, the screenshot is not stored anywhere.
                        if (gallery != null) {
                            int position = controller.attachmentPosition;
                            Message2 attachment;
                            // position 0 adds a new attachment, any other replaces the existing one
                            if (position == 0) {
                                attachment = CommonHelpers.newScreenshotMessage(gallery.issueId, screenshotPath, false);
                                gallery.messages.add(attachment);
                            } else {
                                // Replacing keeps the message and its id and changes only
                                // filePath, so the cache and adapter see the same entry.
                                attachment = gallery.messages.get(position);
                                attachment.filePath = screenshotPath;
                            }
                            // The path is cached under the message id and the adapter refreshed
                            // before showing; with 3 messages and position 0, the new message
                            // lands at index 3, which indexOf finds and showAttachment displays.
                            AttachmentPathCache.put(attachment.id, screenshotPath);
                            gallery.adapter.notifyDataSetChanged();
                            gallery.showAttachment(gallery.messages.indexOf(attachment));
                        }
                        break;
                    }
                }
            }
        } else if (id == IdResources.change) {
            // A screenshot pending removal switches to add, so the newly picked image is attached
            // rather than removed.
            if (screenshotState == 2) {
                screenshotState = 1;
            }
            ((ConversationFragment) ((ChatController) presenter).hostFragment).requestStoragePermissionAndPick();
        }
    }
}
