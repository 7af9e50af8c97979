package app.quiz.game;

import app.core2.FadeInTask;

import com.jalrabex.ui.game.GameActivity;

/**
 * The delayed fade-in of the checkpoint's tap hint, bound to the game screen that shows it.
 */
public class FadeInTarget extends FadeInTask {
    public final GameActivity gameActivity;

    public FadeInTarget(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }
}
