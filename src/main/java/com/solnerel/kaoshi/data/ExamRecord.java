/*
 * Mutable holder for one exam result. The score and mode are ints, and the time taken and the exam
 * date are kept as strings. Each value is set field by field and read through its matching getter.
 */
package com.solnerel.kaoshi.data;

/**
 * One finished mock exam from the examresult3 table.
 */
public class ExamRecord {
	private int score;
	private int mode;
	// 用时
	private String times;
	// 考试日期
	private String dateTime;

	public int getScore() { return score; }
	public void setScore(int score) { this.score = score; }
	public int getMode() { return mode; }
	public void setMode(int mode) { this.mode = mode; }
	public String getTimes() { return times; }
	public void setTimes(String times) { this.times = times; }
	public String getDateTime() { return dateTime; }
	public void setDateTime(String dateTime) { this.dateTime = dateTime; }
}
