/*
 * Callback interface with one method, onClose, that takes no arguments.
 */
package ui.friends;

public interface FriendInviteListener {
    void onClose();
}
