/*
 * Copies the support part's view and menu ids from R.id into one class, so its code can refer to
 * them under these names; each constant takes the R.id value of the same name.
 */
package app.config;

import com.jalrabex.jalrabex.R;

/**
 * View and menu ids of the support part, as in R.id.
 */
public final class IdResources {

    public static final int additional_feedback = R.id.additional_feedback;
    /**
     * The campaign_ ids belong together, so renaming one in a layout means renaming its field here
     * too.
     */
    public static final int campaign_body = R.id.campaign_body;
    public static final int campaign_icon = R.id.campaign_icon;
    public static final int campaign_time = R.id.campaign_time;
    public static final int campaign_title = R.id.campaign_title;
    public static final int change = R.id.change;
    public static final int conversation_fragment_container = R.id.conversation_fragment_container;
    public static final int delete_campaign = R.id.delete_campaign;
    public static final int detail_fragment_container = R.id.detail_fragment_container;
    /**
     * details_fragment_container and detail_fragment_container differ by one letter but are
     * separate R.id entries, so mixing them up targets a different view.
     */
    public static final int details_fragment_container = R.id.details_fragment_container;
    public static final int flow_fragment_container = R.id.flow_fragment_container;
    public static final int flow_list = R.id.flow_list;
    public static final int hs__contact_us = R.id.hs__contact_us;
    public static final int hs__conversationDetail = R.id.hs__conversationDetail;
    public static final int hs_logo = R.id.hs_logo;
    public static final int inbox_fragment_container = R.id.inbox_fragment_container;
    public static final int issue_id_copy_btn = R.id.issue_id_copy_btn;
    public static final int issue_publish_id = R.id.issue_publish_id;
    public static final int like_status = R.id.like_status;
    public static final int list_fragment_container = R.id.list_fragment_container;
    public static final int mark_campaign_as_read = R.id.mark_campaign_as_read;
    public static final int ratingBar = R.id.ratingBar;
    public static final int screenshot_preview = R.id.screenshot_preview;
    public static final int secondary_button = R.id.secondary_button;
    public static final int select_campaign_view = R.id.select_campaign_view;
    public static final int select_question_view = R.id.select_question_view;
    public static final int single_question_container = R.id.single_question_container;
    public static final int submit = R.id.submit;
    public static final int toolbar = R.id.toolbar;
    /**
     * The last constant here holds no special role; a new id only needs a field of its own with a
     * matching R.id entry.
     */
    public static final int vertical_divider = R.id.vertical_divider;
}
