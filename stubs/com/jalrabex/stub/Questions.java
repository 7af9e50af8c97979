/*
 * Stand-in server data (the game's backend is not part of this project): the quiz questions with their right
 * answers, shared by the parts of the stand-in server that play games (tournament games, challenge games).
 * The app only ever sees a question's text, answers, difficulty and category; the right answer stays here.
 */
package com.jalrabex.stub;

import com.jalrabex.model.Category;

import java.util.Arrays;
import java.util.List;

public final class Questions {

    /** One question of the stand-in's bank; answers in the server's order, right = index of the right one. */
    public static final class Question {
        public final int categoryId;
        public final String difficulty;
        public final String text;
        public final String[] answers;
        public final int right;

        public Question(int categoryId, String difficulty, String text, int right, String... answers) {
            this.categoryId = categoryId;
            this.difficulty = difficulty;
            this.text = text;
            this.answers = answers;
            this.right = right;
        }
    }

    /** Four easy, four medium, four hard, in that order; category ids of GameServer.categories. */
    public static final List<Question> ALL = Arrays.asList(
            new Question(1, "easy", "How many legs has a spider?", 2, "Four", "Six", "Eight", "Ten"),
            new Question(3, "easy", "What do bees make?", 0, "Honey", "Milk", "Silk", "Wax paper"),
            new Question(1, "easy", "How many days has a leap year?", 1, "365", "366", "364", "360"),
            new Question(3, "easy", "Which planet is nearest the sun?", 3, "Venus", "Mars", "Earth", "Mercury"),
            new Question(2, "medium", "In which year did the Berlin Wall fall?", 1, "1987", "1989", "1991", "1985"),
            new Question(3, "medium", "What is the chemical symbol of gold?", 2, "Go", "Gd", "Au", "Ag"),
            new Question(2, "medium", "Which city was the capital of the Byzantine Empire?", 0, "Constantinople", "Rome", "Athens", "Alexandria"),
            new Question(1, "medium", "How many strings has a standard violin?", 0, "Four", "Five", "Six", "Three"),
            new Question(3, "hard", "What is the atomic number of iron?", 3, "24", "28", "30", "26"),
            new Question(2, "hard", "Who was the first emperor of Rome?", 1, "Julius Caesar", "Augustus", "Nero", "Tiberius"),
            new Question(3, "hard", "What is the speed of light in km/s, roughly?", 2, "150,000", "200,000", "300,000", "400,000"),
            new Question(1, "hard", "How many bones has an adult human?", 0, "206", "208", "212", "198"));

    /** Spare ones, one of each difficulty, outside the games' questions: a tournament game's extra question. */
    public static final List<Question> SPARE = Arrays.asList(
            new Question(3, "easy", "What colour is a ripe banana?", 1, "Red", "Yellow", "Blue", "Purple"),
            new Question(2, "medium", "Who painted the Mona Lisa?", 2, "Michelangelo", "Raphael", "Leonardo da Vinci", "Titian"),
            new Question(3, "hard", "What is the hardest natural mineral?", 3, "Quartz", "Topaz", "Corundum", "Diamond"));

    /** The question of the given place in a game; places past the bank start over. */
    public static Question get(int index) {
        return ALL.get(index % ALL.size());
    }

    /** The category of a question, from the server's list (the app shows its name). */
    public static Category category(GameServer server, Question question) {
        for (Category category : server.categories) {
            if (category.getId() == question.categoryId) {
                return category;
            }
        }
        return null;
    }

    private Questions() {
    }
}
