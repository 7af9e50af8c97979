/*
 * Keeps a random display order for one question's answers together with each answer's index in the
 * server's order. A tapped position can then be sent back as a server index, and server indexes
 * can be drawn at their shuffled positions. shuffleAnswers has to run before the lookups, which
 * read shuffledAnswers.
 */
package app.quiz.game;

import com.jalrabex.model.GameResponse;

import java.util.ArrayList;
import java.util.Collections;

public class AnswerOrder {

    public ArrayList<AnswerEntry> shuffledAnswers;

    /**
     * Replaces any earlier order. Answers are numbered 0..n-1 in server order and then shuffled;
     * e.g. [A,B,C,D] may become [C,A,D,B] with original indexes 2,0,3,1.
     */
    public void shuffleAnswers(GameResponse.Question question) {
        this.shuffledAnswers = new ArrayList<>();
        String[] answers = question.getAnswers();
        int i = 0;
        for (String answer : answers) {
            shuffledAnswers.add(new AnswerEntry(i, answer));
            i++;
        }
        Collections.shuffle(this.shuffledAnswers);
    }

    /**
     * -1 passes through unchanged; with the order above, position 0 gives 2.
     */
    public int getOriginalIndex(int position) {
        if (position == -1) {
            return position;
        }
        return shuffledAnswers.get(position).originalIndex;
    }

    /**
     * Linear search; with the order above, original index 3 gives position 2, and an index not
     * present gives -1.
     */
    public int getShuffledPosition(int originalIndex) {
        int i = 0;
        for (AnswerEntry entry : shuffledAnswers) {
            if (entry.originalIndex == originalIndex) {
                return i;
            } else {
                i++;
            }
        }
        return -1;
    }

    /**
     * Keeps the shuffled order and only replaces texts, looking each up by original index, so the
     * new answer array must reach the largest original index.
     */
    public void applyAnswerTexts(GameResponse response) {
        String[] strings = response.getQuestion().getAnswers();
        for (AnswerEntry entry : shuffledAnswers) {
            entry.text = strings[entry.originalIndex];
        }
    }

    public class AnswerEntry {
        public int originalIndex;
        public String text;

        public AnswerEntry(int originalIndex, String s) {
            this.originalIndex = originalIndex;
            this.text = s;
        }

        @Override
        public String toString() {
            return "index:" + originalIndex + ", answer:" + text;
        }
    }
}
