/*
 * Holds one difficulty string per question and turns difficulty values into localized labels.
 */
package com.jalrabex.model;

import android.content.Context;

import com.jalrabex.jalrabex.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 
 * This class serves as the java presentation of questionMetas.
 * 
 */
public class QuestionMetas {

	public static final String DIFFICULTY_EASY = "easy";
	public static final String DIFFICULTY_MEDIUM = "medium";
	public static final String DIFFICULTY_HARD = "hard";

	/**
	 * Source-only marker on difficulty strings; it adds no check in compiled code.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface QuestionDifficulty {
	}

	public String[] difficulties;

	public static String getDifficultyString(Context context,
			@QuestionDifficulty String difficulty) {

		int resourceId;

		// Hard and medium get their own labels, and any other value falls back to easy. A null
		// difficulty throws NullPointerException in the switch.
		switch (difficulty) {
		case DIFFICULTY_HARD:
			resourceId = R.string.level_difficult_hard;
			break;
		case DIFFICULTY_MEDIUM:
			resourceId = R.string.level_difficult_medium;
			break;
		default:
			resourceId = R.string.level_difficult_easy;
			break;
		}

		return context.getString(resourceId);
	}

	@QuestionDifficulty
	public String getDifficulty(int questionIndex) {

		String difficulty = null;

		// An out-of-range index, whether negative or too large, yields the last difficulty: with
		// three entries, index 7 returns entry 2. An empty array throws again in the fallback.
		try {
			difficulty = difficulties[questionIndex];
		} catch (ArrayIndexOutOfBoundsException e) {
			// questionIndex out of bounds of difficulty array
			// simply return last element
			difficulty = difficulties[difficulties.length - 1];
		}

		return difficulty;
	}
}
