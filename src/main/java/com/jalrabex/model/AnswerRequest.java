/*
 * Request body for one answer: the chosen answer and the time it required, nested inside an answer
 * field instead of at the top level.
 */
package com.jalrabex.model;

public class AnswerRequest {
    private class Answer {
        public int chosenAnswer;
        public int timeRequired;

        public Answer(int chosenAnswer, int timeRequired) {
            this.chosenAnswer = chosenAnswer;
            this.timeRequired = timeRequired;
        }
    }

    public Answer answer;

    public AnswerRequest(int chosenAnswer, int timeRequired) {
        answer = new Answer(chosenAnswer, timeRequired);
    }
}
