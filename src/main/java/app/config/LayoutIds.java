/*
 * Constant names for the support screens' layout resource ids. Each field copies the matching
 * R.layout value.
 */
package app.config;

import com.jalrabex.jalrabex.R;

/**
 * Layout ids of the support part, as in R.layout.
 */
public final class LayoutIds {

    /**
     * Fields have the exact names of their layouts and are kept in alphabetical order. Renaming or
     * removing a layout file breaks compilation at its line here.
     */
    public static final int hs__campaign_inbox_fragment = R.layout.hs__campaign_inbox_fragment;
    public static final int hs__campaign_recycler_view_item = R.layout.hs__campaign_recycler_view_item;
    public static final int hs__conversation_flow_fragment = R.layout.hs__conversation_flow_fragment;
    public static final int hs__conversation_info = R.layout.hs__conversation_info;
    public static final int hs__csat_dialog = R.layout.hs__csat_dialog;
    public static final int hs__dynamic_form_fragment = R.layout.hs__dynamic_form_fragment;
    public static final int hs__faq_flow_fragment = R.layout.hs__faq_flow_fragment;
    public static final int hs__screenshot_preview_fragment = R.layout.hs__screenshot_preview_fragment;
}
