/*
 * Maps dimension names to int resource ids, with one public static final field per name. Ids rise
 * strictly down the table, and the names follow ASCII order. Within a name group each id is one
 * more than the id above it, and jumps appear only where the group changes. Two vertical margin
 * fields get their values in the static block instead of inline, so they behave differently from
 * the rest at compile time. A new field must take an id that keeps both the ordering of names and
 * the rising ids.
 */
package app.config;

/**
 * <h3>Dimension Ids</h3>
 *
 */
public final class DimenIds {

    /**
     * The abc_ run covers 74 fields, from 2131099648 here to 2131099721 at
     * abc_text_size_title_material_toolbar. Each field adds one to the field above it, so
     * abc_action_bar_content_inset_with_nav is 2131099648 + 1 = 2131099649.
     */
    public static final int abc_action_bar_content_inset_material = 2131099648;
    public static final int abc_action_bar_content_inset_with_nav = 2131099649;
    public static final int abc_action_bar_default_height_material = 2131099650;
    public static final int abc_action_bar_default_padding_end_material = 2131099651;
    public static final int abc_action_bar_default_padding_start_material = 2131099652;
    public static final int abc_action_bar_elevation_material = 2131099653;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131099654;
    public static final int abc_action_bar_overflow_padding_end_material = 2131099655;
    public static final int abc_action_bar_overflow_padding_start_material = 2131099656;
    public static final int abc_action_bar_progress_bar_size = 2131099657;
    public static final int abc_action_bar_stacked_max_height = 2131099658;
    public static final int abc_action_bar_stacked_tab_max_width = 2131099659;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099660;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131099661;
    public static final int abc_action_button_min_height_material = 2131099662;
    public static final int abc_action_button_min_width_material = 2131099663;
    public static final int abc_action_button_min_width_overflow_material = 2131099664;
    /**
     * After abc_action_button_min_width_overflow_material at 2131099664, the run moves to
     * abc_alert_dialog, because "al" sorts after "ac".
     */
    public static final int abc_alert_dialog_button_bar_height = 2131099665;
    public static final int abc_button_inset_horizontal_material = 2131099666;
    public static final int abc_button_inset_vertical_material = 2131099667;
    public static final int abc_button_padding_horizontal_material = 2131099668;
    public static final int abc_button_padding_vertical_material = 2131099669;
    public static final int abc_cascading_menus_min_smallest_width = 2131099670;
    public static final int abc_config_prefDialogWidth = 2131099671;
    public static final int abc_control_corner_material = 2131099672;
    public static final int abc_control_inset_material = 2131099673;
    public static final int abc_control_padding_material = 2131099674;
    /**
     * The four fixed-size dialog entries run height_major, height_minor, width_major, width_minor,
     * which puts "height" before "width" and "major" before "minor", at 2131099675 through
     * 2131099678.
     */
    public static final int abc_dialog_fixed_height_major = 2131099675;
    public static final int abc_dialog_fixed_height_minor = 2131099676;
    public static final int abc_dialog_fixed_width_major = 2131099677;
    public static final int abc_dialog_fixed_width_minor = 2131099678;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099679;
    public static final int abc_dialog_list_padding_top_no_title = 2131099680;
    public static final int abc_dialog_min_width_major = 2131099681;
    public static final int abc_dialog_min_width_minor = 2131099682;
    public static final int abc_dialog_padding_material = 2131099683;
    public static final int abc_dialog_padding_top_material = 2131099684;
    public static final int abc_dialog_title_divider_material = 2131099685;
    public static final int abc_disabled_alpha_material_dark = 2131099686;
    public static final int abc_disabled_alpha_material_light = 2131099687;
    public static final int abc_dropdownitem_icon_width = 2131099688;
    public static final int abc_dropdownitem_text_padding_left = 2131099689;
    public static final int abc_dropdownitem_text_padding_right = 2131099690;
    public static final int abc_edit_text_inset_bottom_material = 2131099691;
    public static final int abc_edit_text_inset_horizontal_material = 2131099692;
    public static final int abc_edit_text_inset_top_material = 2131099693;
    public static final int abc_floating_window_z = 2131099694;
    public static final int abc_list_item_padding_horizontal_material = 2131099695;
    public static final int abc_panel_menu_list_width = 2131099696;
    public static final int abc_progress_bar_height_material = 2131099697;
    public static final int abc_search_view_preferred_height = 2131099698;
    public static final int abc_search_view_preferred_width = 2131099699;
    public static final int abc_seekbar_track_background_height_material = 2131099700;
    public static final int abc_seekbar_track_progress_height_material = 2131099701;
    public static final int abc_select_dialog_padding_start_material = 2131099702;
    public static final int abc_switch_padding = 2131099703;
    /**
     * The abc_text_size entries hold 18 consecutive ids, 2131099704 through 2131099721.
     * menu_header (2131099715) comes before menu_material (2131099716) because 'h' sorts before
     * 'm'.
     */
    public static final int abc_text_size_body_1_material = 2131099704;
    public static final int abc_text_size_body_2_material = 2131099705;
    public static final int abc_text_size_button_material = 2131099706;
    public static final int abc_text_size_caption_material = 2131099707;
    public static final int abc_text_size_display_1_material = 2131099708;
    public static final int abc_text_size_display_2_material = 2131099709;
    public static final int abc_text_size_display_3_material = 2131099710;
    public static final int abc_text_size_display_4_material = 2131099711;
    public static final int abc_text_size_headline_material = 2131099712;
    public static final int abc_text_size_large_material = 2131099713;
    public static final int abc_text_size_medium_material = 2131099714;
    public static final int abc_text_size_menu_header_material = 2131099715;
    public static final int abc_text_size_menu_material = 2131099716;
    public static final int abc_text_size_small_material = 2131099717;
    public static final int abc_text_size_subhead_material = 2131099718;
    public static final int abc_text_size_subtitle_material_toolbar = 2131099719;
    public static final int abc_text_size_title_material = 2131099720;
    public static final int abc_text_size_title_material_toolbar = 2131099721;
    /**
     * The sequence jumps here from 2131099721 to 2131099723. Adding one to the last abc_ id does
     * not give this field's id.
     */
    public static final int activity_horizontal_margin_large = 2131099723;
    public static final int activity_horizontal_margin_medium = 2131099724;
    public static final int activity_horizontal_margin_small = 2131099725;
    public static final int activity_horizontal_margin_v_small = 2131099726;
    /**
     * This field follows activity_horizontal_margin_v_small (2131099726) with 2131099728, a step
     * of two instead of one.
     */
    public static final int activity_vertical_margin_large = 2131099728;
    /**
     * This field has no initializer and is assigned 2131099729 in the static block. As a blank
     * final it is not a compile-time constant. Callers read it when the class initializes instead
     * of inlining it, and it cannot appear as a case label or an annotation value.
     */
    public static final int activity_vertical_margin_medium;
    /**
     * The static block assigns 2131099730, one more than activity_vertical_margin_medium. This
     * keeps the table ascending between 2131099728 and 2131099732.
     */
    public static final int activity_vertical_margin_small;
    /**
     * The cardview entries take 2131099732 through 2131099734, so the step from the activity
     * margins is two.
     */
    public static final int cardview_compat_inset_shadow = 2131099732;
    public static final int cardview_default_elevation = 2131099733;
    public static final int cardview_default_radius = 2131099734;
    /**
     * The largest jump in the table comes here: from 2131099734 at cardview_default_radius to
     * 2131099777. The 42 values 2131099735 through 2131099776 are not assigned in this class.
     */
    public static final int design_appbar_elevation = 2131099777;
    /**
     * The bottom_navigation entries sort before bottom_sheet because 'n' comes before 's'. They
     * fill 2131099778 through 2131099786.
     */
    public static final int design_bottom_navigation_active_item_max_width = 2131099778;
    public static final int design_bottom_navigation_active_text_size = 2131099779;
    public static final int design_bottom_navigation_elevation = 2131099780;
    public static final int design_bottom_navigation_height = 2131099781;
    public static final int design_bottom_navigation_item_max_width = 2131099782;
    public static final int design_bottom_navigation_item_min_width = 2131099783;
    public static final int design_bottom_navigation_margin = 2131099784;
    public static final int design_bottom_navigation_shadow_height = 2131099785;
    public static final int design_bottom_navigation_text_size = 2131099786;
    public static final int design_bottom_sheet_modal_elevation = 2131099787;
    public static final int design_bottom_sheet_peek_height_min = 2131099788;
    /**
     * The fab entries run from 2131099789 to 2131099794. size_mini comes before size_normal, and
     * translation_z_pressed comes last.
     */
    public static final int design_fab_border_width = 2131099789;
    public static final int design_fab_elevation = 2131099790;
    public static final int design_fab_image_size = 2131099791;
    public static final int design_fab_size_mini = 2131099792;
    public static final int design_fab_size_normal = 2131099793;
    public static final int design_fab_translation_z_pressed = 2131099794;
    public static final int design_navigation_elevation = 2131099795;
    public static final int design_navigation_icon_padding = 2131099796;
    public static final int design_navigation_icon_size = 2131099797;
    public static final int design_navigation_max_width = 2131099798;
    public static final int design_navigation_padding_bottom = 2131099799;
    public static final int design_navigation_separator_vertical_padding = 2131099800;
    /**
     * The snackbar entries take ten consecutive ids, 2131099801 through 2131099810.
     * padding_vertical comes just before padding_vertical_2lines because a shorter prefix sorts
     * first.
     */
    public static final int design_snackbar_action_inline_max_width = 2131099801;
    public static final int design_snackbar_background_corner_radius = 2131099802;
    public static final int design_snackbar_elevation = 2131099803;
    public static final int design_snackbar_extra_spacing_horizontal = 2131099804;
    public static final int design_snackbar_max_width = 2131099805;
    public static final int design_snackbar_min_width = 2131099806;
    public static final int design_snackbar_padding_horizontal = 2131099807;
    public static final int design_snackbar_padding_vertical = 2131099808;
    public static final int design_snackbar_padding_vertical_2lines = 2131099809;
    public static final int design_snackbar_text_size = 2131099810;
    /**
     * The design_ run ends at design_tab_text_size_2line with 2131099814. It is 38 entries long,
     * counted from 2131099777.
     */
    public static final int design_tab_max_width = 2131099811;
    public static final int design_tab_scrollable_min_width = 2131099812;
    public static final int design_tab_text_size = 2131099813;
    public static final int design_tab_text_size_2line = 2131099814;
    /**
     * The disabled_alpha pair continues straight on from the design_ run at 2131099815 and
     * 2131099816.
     */
    public static final int disabled_alpha_material_dark = 2131099815;
    public static final int disabled_alpha_material_light = 2131099816;
    /**
     * The ids jump here from 2131099816 to 2131099820, skipping three values.
     */
    public static final int highlight_alpha_material_colored = 2131099820;
    public static final int highlight_alpha_material_dark = 2131099821;
    public static final int highlight_alpha_material_light = 2131099822;
    /**
     * hint_alpha sorts before hint_pressed_alpha because 'a' comes before 'p'. The four hint
     * entries take 2131099823 through 2131099826.
     */
    public static final int hint_alpha_material_dark = 2131099823;
    public static final int hint_alpha_material_light = 2131099824;
    public static final int hint_pressed_alpha_material_dark = 2131099825;
    public static final int hint_pressed_alpha_material_light = 2131099826;
    /**
     * The hs__ entries (2131099827 through 2131099839) come before hs_issue and hs_support. This
     * is because the second underscore (code 95) sorts before 'i' (105) and 's'. Inside the group,
     * capital letters decide the order, so HeightSmall comes before PaddingBottom.
     */
    public static final int hs__conversation_info_container_height = 2131099827;
    public static final int hs__listPreferredItemHeightSmall = 2131099828;
    public static final int hs__listPreferredItemPaddingBottom = 2131099829;
    public static final int hs__listPreferredItemPaddingLeft = 2131099830;
    public static final int hs__listPreferredItemPaddingTop = 2131099831;
    public static final int hs__msgActionButtonPadding = 2131099832;
    public static final int hs__msgPreferredItemPaddingBottom = 2131099833;
    public static final int hs__msgPreferredItemPaddingLeft = 2131099834;
    public static final int hs__msgPreferredItemPaddingRight = 2131099835;
    public static final int hs__msgPreferredItemPaddingTop = 2131099836;
    /**
     * The three text sizes sort Large, Medium, Small and take 2131099837 through 2131099839.
     */
    public static final int hs__textSizeLarge = 2131099837;
    public static final int hs__textSizeMedium = 2131099838;
    public static final int hs__textSizeSmall = 2131099839;
    /**
     * The hs_ pair continues the hs__ run without a gap at 2131099840 and 2131099841.
     */
    public static final int hs_issue_archival_view_horizontal_margin = 2131099840;
    public static final int hs_support_recyclerview_item_vertical_padding = 2131099841;
    /**
     * The ids step from 2131099841 to 2131099843 here. swipe_escape_max_velocity comes before
     * swipe_escape_velocity because 'm' sorts before 'v'.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099843;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131099844;
    public static final int item_touch_helper_swipe_escape_velocity = 2131099845;
    /**
     * The notification entries close the table. There are 15 of them, from 2131099846 to
     * 2131099860, each one above the previous.
     */
    public static final int notification_action_icon_size = 2131099846;
    public static final int notification_action_text_size = 2131099847;
    public static final int notification_big_circle_margin = 2131099848;
    public static final int notification_content_margin_start = 2131099849;
    public static final int notification_large_icon_height = 2131099850;
    public static final int notification_large_icon_width = 2131099851;
    public static final int notification_main_column_padding_top = 2131099852;
    public static final int notification_media_narrow_margin = 2131099853;
    /**
     * right_icon_size (2131099854) comes before right_side_padding_top (2131099855) because 'i'
     * sorts before 's'.
     */
    public static final int notification_right_icon_size = 2131099854;
    public static final int notification_right_side_padding_top = 2131099855;
    public static final int notification_small_icon_background_padding = 2131099856;
    /**
     * small_icon_size_as_large follows small_icon_background_padding because 's' sorts after 'b'.
     */
    public static final int notification_small_icon_size_as_large = 2131099857;
    public static final int notification_subtext_size = 2131099858;
    public static final int notification_top_pad = 2131099859;
    public static final int notification_top_pad_large_text = 2131099860;

    static {
        // Both assignments run once, when the class initializes. They do not depend on each other,
        // so their order here has no effect. They must stay in this block because the fields are
        // blank finals, and each one has to be assigned exactly once.
        activity_vertical_margin_medium = 2131099729;
        activity_vertical_margin_small = 2131099730;
    }
}
