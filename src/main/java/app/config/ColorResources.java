/*
 * Gathers the theme attribute ids for the support part's colours in one class, each constant
 * copying an R.attr value; these are attribute ids, so a caller gets a colour only after resolving
 * them.
 */
package app.config;

import com.jalrabex.jalrabex.R;

/**
 * Theme attributes that hold the colours of the support part, resolved against the current theme.
 */
public final class ColorResources {

    public static final int colorAccent = R.attr.colorAccent;
    /**
     * The inbox ids come in pairs, a normal and an unread colour for titles and for timestamps, so
     * both of a pair need the same update.
     */
    public static final int hs__inboxIconBackgroundColor = R.attr.hs__inboxIconBackgroundColor;
    public static final int hs__inboxSwipeToDeleteBackgroundColor = R.attr.hs__inboxSwipeToDeleteBackgroundColor;
    public static final int hs__inboxSwipeToDeleteIconColor = R.attr.hs__inboxSwipeToDeleteIconColor;
    public static final int hs__inboxTimeStampTextColor = R.attr.hs__inboxTimeStampTextColor;
    public static final int hs__inboxTimeStampUnreadTextColor = R.attr.hs__inboxTimeStampUnreadTextColor;
    public static final int hs__inboxTitleTextColor = R.attr.hs__inboxTitleTextColor;
    public static final int hs__inboxTitleUnreadTextColor = R.attr.hs__inboxTitleUnreadTextColor;
    public static final int hs__searchHighlightColor = R.attr.hs__searchHighlightColor;
}
