/*
 * Holds one game step: the question, the answer given, the game state and the meta state. The
 * Answer type is private, so callers can read it only through the delegating getters. Those
 * getters reach into answer or question directly and therefore need those parts to be present.
 */
package com.jalrabex.model;

/**
 * This class serves as the java presentation of a game response.
 */
public class GameResponse {

	public Question question;
	public Answer answer;
	public GameState gameState;
	public MetaState metaState;

	/**
	 * Outcome of the answered question; because it is private, only the outer getters expose its
	 * fields.
	 */
	private class Answer {

		public boolean isCorrect;
		public boolean answeredInTime;
		public long answerTimeMs;
		public int chosenAnswer;
		public int correctAnswer;
		public int points;
	}

	public class Question {
		public Category category;
		public String categoryText;
		public boolean isExtraQuestion;
		public String difficulty;
		public String questionText;
		public String[] answers;

		public String[] getAnswers() {
			return answers;
		}

		public String getQuestionText() {
			return questionText;
		}

		public boolean isExtraQuestion() {
			return isExtraQuestion;
		}
		
		public void setExtraQuestion(boolean isExtraQuestion) {
			this.isExtraQuestion = isExtraQuestion;
		}
	}

	/**
	 * Like the other answer and question getters, this throws NullPointerException when the part
	 * it reads is null.
	 */
	public int getAnswerPoints() {
		return answer.points;
	}

	public Category getCategory() {
		return question.category;
	}

	public int getChosenAnswer() {
		return answer.chosenAnswer;
	}

	public int getCorrectAnswer() {
		return answer.correctAnswer;
	}

	public GameState getGameState() {
		return gameState;
	}

	public MetaState getMetaState() {
		return metaState;
	}

	public Question getQuestion() {
		return question;
	}

	public String getQuestionText() {
		return question.questionText;
	}

	public boolean wasAnswerCorrect() {
		return answer.isCorrect;
	}

	public boolean wasAnswerInTime() {
		return answer.answeredInTime;
	}

}
