/*
 * Maps attribute names to int resource ids. The last two fields are assigned in the static block,
 * so unlike the five inline ones they are not compile-time constants and cannot be used as switch
 * case labels.
 */
package app.config;

public final class AttrIds {

    public static final int abc_action_bar_embed_tabs = 2130968576;
    public static final int abc_allow_stacked_button_bar = 2130968577;
    public static final int abc_config_actionMenuItemAllCaps = 2130968578;
    public static final int abc_config_closeDialogWhenTouchOutside = 2130968579;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2130968580;
    public static final int is_dual_pane;
    public static final int is_screen_large;

    static {
        is_dual_pane = 2130968588;
        is_screen_large = 2130968589;
    }
}
