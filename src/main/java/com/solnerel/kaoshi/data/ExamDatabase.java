/*
 * Both methods hand back the string they are given, unchanged, so a null in gives a null out.
 */
package com.solnerel.kaoshi.data;

/**
 * Text helper for the question bank's qb column. The bank ships in plain text, so the column
 * passes through as stored.
 */
public class ExamDatabase {
	public String convert(String text) {
		return text;
	}

	public String formatText(String text) {
		return text;
	}
}
