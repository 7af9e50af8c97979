package app.ui.controller;

import java.util.ArrayList;

/**
 * Told when a FAQ entry is tapped: tag is the question's publish id, viewedIds the ids of the
 * questions already seen on the way there, or null.
 */
public interface TagCallback {
    void onTagClick(String tag, ArrayList<String> viewedIds);
}
