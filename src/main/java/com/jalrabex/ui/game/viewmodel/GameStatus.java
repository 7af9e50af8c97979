/*
 * Steps of a game that the view model publishes to the screen.
 */
package com.jalrabex.ui.game.viewmodel;

public enum GameStatus {
    IDLE, INIT_GAME, SHOW_QUESTION, ANSWER_QUESTION, SHOW_CORRECT_ANSWER, SHOW_CHECKPOINT, SHOW_DIAMOND_SCREEN, SHOW_EXTRA_QUESTION_SCREEN, END_GAME, ERROR
}
