/*
 * Constant names for the support screens' string resource ids. There is one int field per R.string
 * entry with the same name, assigned once when the class is initialised.
 */
package app.config;

import com.jalrabex.jalrabex.R;

/**
 * String ids of the support part, as in R.string.
 */
public final class StringResources {

    /**
     * Entries stay in alphabetical order of resource name, like the layout ids in this package, so
     * a new string goes in its sorted place.
     */
    public static final int hs__cam_delete = R.string.hs__cam_delete;
    public static final int hs__cam_mark_as_read = R.string.hs__cam_mark_as_read;
    public static final int hs__conversation_info_header = R.string.hs__conversation_info_header;
    public static final int hs__conversation_info_id_format = R.string.hs__conversation_info_id_format;
    public static final int hs__conversation_started_message = R.string.hs__conversation_started_message;
    public static final int hs__copied_to_clipboard = R.string.hs__copied_to_clipboard;
    public static final int hs__copy_to_clipboard_tooltip = R.string.hs__copy_to_clipboard_tooltip;
    public static final int hs__csat_dislike_message = R.string.hs__csat_dislike_message;
    public static final int hs__csat_like_message = R.string.hs__csat_like_message;
    public static final int hs__feedback_button = R.string.hs__feedback_button;
    /**
     * If a string resource is deleted or renamed, this class stops compiling, so these field names
     * must follow the resource files.
     */
    public static final int hs__permission_denied_message = R.string.hs__permission_denied_message;
    public static final int hs__permission_denied_snackbar_action = R.string.hs__permission_denied_snackbar_action;
    public static final int hs__permission_not_granted = R.string.hs__permission_not_granted;
    public static final int hs__rate_button = R.string.hs__rate_button;
    public static final int hs__review_close_button = R.string.hs__review_close_button;
    public static final int hs__review_message = R.string.hs__review_message;
    public static final int hs__review_title = R.string.hs__review_title;
    /**
     * Each value is an int assigned by the resource build, so it must not be saved and then
     * compared across builds.
     */
    public static final int hs__screenshot_add = R.string.hs__screenshot_add;
    public static final int hs__screenshot_cloud_attach_error = R.string.hs__screenshot_cloud_attach_error;
    public static final int hs__screenshot_limit_error = R.string.hs__screenshot_limit_error;
    public static final int hs__screenshot_remove = R.string.hs__screenshot_remove;
    public static final int hs__screenshot_upload_error_msg = R.string.hs__screenshot_upload_error_msg;
    public static final int hs__send_msg_btn = R.string.hs__send_msg_btn;
}
