/*
 * Declares what the inbox view can display: a single campaign item, or a line of text shown as a
 * message, warning, prompt, confirmation or dialog.
 */
package app.inbox.listener;

import app.task.CampaignItem;

/**
 * Actions performed by the inbox view.
 */
public interface InboxViewCallbacks {

	void showItem(CampaignItem item);

	void showMessage(String messageText);

	void showWarning(String dialogTitle);

	void showPrompt(String promptText);

	void showConfirm(String confirmationText);

	void showDialog(String modalTitle);
}
