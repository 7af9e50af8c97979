/*
 * Runs on the main looper and turns task messages from AttachmentManager into updates of the
 * ConversationFragment stored in AttachmentManager.listener. Each message carries the
 * AttachmentTask as obj, its list index as arg1 and a state as what. State 5 updates progress, 4
 * stores the file path and may open the item, 3 and 2 forward to the fragment's error and start
 * callbacks, -1 resets the item, and 1 is ignored. Item updates apply only when the fragment shows
 * the task's conversation and the item at arg1 still has the task's id. After states 4 and -1 the
 * task is recycled into the manager's pool.
 */
package app.attachment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import app.support.attachment.model.AttachmentItem;

public class TransferHandler extends Handler {
    /**
     * Used to remove cached paths and to recycle finished tasks.
     */
    public final AttachmentManager manager;

    public TransferHandler(AttachmentManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        AttachmentTask attachment = (AttachmentTask)msg.obj;
        switch (msg.what) {
            case 5: {
                // The listener is cast to ConversationFragment in each branch that uses it.
                Marker listener = AttachmentManager.listener;
                if (listener != null) {
                    // Progress is a double and is truncated when set on the bar, so 42.9 shows as
                    // 42.
                    double d = attachment.progress;
                    int listIndex = msg.arg1;
                    String attachmentId = attachment.id;
                    String conversationId = attachment.conversationId;
                    int requestType = attachment.type;
                    ConversationFragment fragment = (ConversationFragment) listener;
                    if (conversationId.equals(fragment.conversationId)) {
                        // The id check below stops an update from landing on a different item that
                        // now sits at this index.
                        AttachmentItem item = fragment.attachments.get(listIndex);
                        if (attachmentId.equals(item.id)) {
                            // Type 6 marks the item as state 2 and redraws only its visible row.
                            // If the item is scrolled off screen, nothing is redrawn.
                            if (requestType == 6) {
                                item.state = 2;
                                int firstVisiblePosition = fragment.listView.getFirstVisiblePosition();
                                int lastVisiblePosition = fragment.listView.getLastVisiblePosition();
                                // Update the progress bar of the visible row showing this item
                                for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
                                    if (item.equals(fragment.listView.getItemAtPosition(position))) {
                                        // The child index is relative to the first visible row, so
                                        // position 12 with first visible 10 gives child 2.
                                        View childAt = fragment.listView.getChildAt(position - firstVisiblePosition);
                                        ((ProgressBar) childAt.findViewById(android.R.id.progress))
                                                .setProgress((int) d);
                                        // Passing the existing row view makes the adapter rebind
                                        // that row in place.
                                        fragment.adapter.getView(position, childAt, fragment.listView);
                                        return;
                                    }
                                }
                                return;
                            }
                            // Type 7 refreshes only on the first progress message, while the item
                            // is not yet state 2, and skips later ones.
                            if (requestType == 7 && item.state != 2) {
                                item.state = 2;
                                fragment.refreshAttachment(item);
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                // The cache entry is removed before the listener check, so it is deleted even when
                // no fragment is attached.
                AttachmentManager.removeFromStore(this.manager, attachment.id);
                Marker listener = AttachmentManager.listener;
                if (listener != null) {
                    String filePath = attachment.filePath;
                    int attachmentIndex = msg.arg1;
                    String attachmentId = attachment.id;
                    String conversationId = attachment.conversationId;
                    int requestType = attachment.type;
                    ConversationFragment fragment = (ConversationFragment) listener;
                    if (conversationId.equals(fragment.conversationId)) {
                        AttachmentItem item = fragment.attachments.get(attachmentIndex);
                        if (attachmentId.equals(item.id)) {
                            // Type 6 becomes state 3 without a path, type 7 becomes state 3 with
                            // the path and type 8 becomes state 1 with the path. Other types keep
                            // their state but are still refreshed.
                            if (requestType != 6) {
                                if (requestType != 7) {
                                    if (requestType == 8) {
                                        item.state = 1;
                                        item.filePath = filePath;
                                    }
                                } else {
                                    item.state = 3;
                                    item.filePath = filePath;
                                }
                            } else {
                                item.state = 3;
                            }
                            fragment.refreshAttachment(item);
                            // The item is opened automatically only while the fragment is resumed,
                            // and never for type 8 thumbnails.
                            if (fragment.isResumed() && requestType != 8) {
                                fragment.openAttachment(item);
                            }
                        }
                    }
                }
                // Recycled whether or not a listener exists; after this the task's filePath and
                // file fields are null.
                this.manager.recycle(attachment);
                break;
            }
            case 3: {
                // Error and start messages pass no conversation or index check here and leave the
                // task unrecycled, unlike 4 and -1.
                Marker listener = AttachmentManager.listener;
                if (listener != null) {
                    int attachmentIndex = msg.arg1;
                    String attachmentId = attachment.id;
                    String conversationId = attachment.conversationId;
                    int requestType = attachment.type;
                    ((ConversationFragment) listener).onAttachmentError(attachmentIndex,
                                                                        attachmentId, conversationId, requestType);
                }
                break;
            }
            case 2: {
                Marker listener = AttachmentManager.listener;
                if (listener != null) {
                    int attachmentIndex = msg.arg1;
                    String attachmentId = attachment.id;
                    String conversationId = attachment.conversationId;
                    int requestType = attachment.type;
                    ((ConversationFragment) listener).onAttachmentStart(attachmentIndex,
                                                                        attachmentId, conversationId, requestType);
                }
                break;
            }
            case 1: {
                // State 1 messages change nothing.
                break;
            }
            case -1: {
                Marker listener = AttachmentManager.listener;
                if (listener != null) {
                    int attachmentIndex = msg.arg1;
                    String attachmentId = attachment.id;
                    String conversationId = attachment.conversationId;
                    int requestType = attachment.type;
                    ConversationFragment fragment = (ConversationFragment) listener;
                    if (conversationId.equals(fragment.conversationId)) {
                        AttachmentItem item = fragment.attachments.get(attachmentIndex);
                        if (attachmentId.equals(item.id)) {
                            // Type 6 goes back to state 0 and type 7 to state 1. Other types are
                            // neither changed nor refreshed.
                            if (requestType != 6) {
                                if (requestType == 7) {
                                    item.state = 1;
                                    fragment.refreshAttachment(item);
                                }
                            } else {
                                item.state = 0;
                                fragment.refreshAttachment(item);
                            }
                        }
                    }
                }
                // Recycled whether or not a listener exists, as in state 4.
                this.manager.recycle(attachment);
                break;
            }
            default: {
                // Any other state falls to the base Handler, and the task is not recycled.
                super.handleMessage(msg);
            }
        }
    }
}
