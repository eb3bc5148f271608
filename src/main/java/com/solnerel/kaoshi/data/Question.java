/*
 * Carries one question row, filled through setters and read through getters whose names can differ
 * from the field names. modeName comes back through getTypeName, topQuestion through getMaterial
 * and explan through getExplanation. The five option texts qa to qe come back as getOptionA to
 * getOptionE. The row holds the correct answer as an int, the user's answer (-1 until set), a
 * score, a fav value and a group number. Several fields, such as quesId, answer2, zhangjie and
 * state, have setters but no getters.
 */
package com.solnerel.kaoshi.data;

/**
 * One question row of an exam table, as the exam and favourites pages hold it.
 */
public class Question {
	/**
	 * id has a getter. quesId is kept separately and can only be written.
	 */
	private int id;
	private int quesId;
	private int mode;
	private String modeName;
	private String topQuestion;
	private String question;
	private String answer2;
	/**
	 * The correct answer as an int code, returned unchanged by getAnswer.
	 */
	private int answer;
	private int zhangjie;
	private String explan;
	private String qa, qb, qc, qd, qe;
	private int score;
	// 用户答案，-1 表示未答
	private int myAnswer = -1;
	private int state;
	private int fav;
	// 题目分组（题库类别）
	private int group;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public void setQuesId(int quesId) { this.quesId = quesId; }
	public int getMode() { return mode; }
	public void setMode(int mode) { this.mode = mode; }
	public void setModeName(String modeName) { this.modeName = modeName; }
	/**
	 * There is no getModeName, so callers read the value passed to setModeName through this
	 * method.
	 */
	public String getTypeName() { return modeName; }
	// A question without a shared stem may store NULL; it is kept as an empty stem, which the pages hide.
	public void setTopQuestion(String topQuestion) { this.topQuestion = topQuestion == null ? "" : topQuestion; }
	/**
	 * Returns null if setTopQuestion was never called. After any call it returns a non-null
	 * string.
	 */
	public String getMaterial() { return topQuestion; }
	public void setQuestion(String question) { this.question = question; }
	public String getQuestion() { return question; }
	public void setAnswer2(String answer2) { this.answer2 = answer2; }
	public int getAnswer() { return answer; }
	public void setAnswer(int answer) { this.answer = answer; }
	public void setZhangjie(int zhangjie) { this.zhangjie = zhangjie; }
	public void setExplan(String explan) { this.explan = explan; }
	public String getExplanation() { return explan; }
	public void setQa(String qa) { this.qa = qa; }
	public void setQb(String qb) { this.qb = qb; }
	public void setQc(String qc) { this.qc = qc; }
	public void setQd(String qd) { this.qd = qd; }
	public void setQe(String qe) { this.qe = qe; }
	/**
	 * Options A to E map to qa, qb, qc, qd and qe in that order, and any of them can be null if
	 * never set.
	 */
	public String getOptionA() { return qa; }
	public String getOptionB() { return qb; }
	public String getOptionC() { return qc; }
	public String getOptionD() { return qd; }
	public String getOptionE() { return qe; }
	public int getScore() { return score; }
	public void setScore(int score) { this.score = score; }
	/**
	 * Returns -1 until setUserAnswer stores a value, because the field starts at -1.
	 */
	public int getUserAnswer() { return myAnswer; }
	public void setUserAnswer(int myAnswer) { this.myAnswer = myAnswer; }
	public void setState(int state) { this.state = state; }
	public int getFav() { return fav; }
	public void setFav(int fav) { this.fav = fav; }
	public int getGroup() { return group; }
	public void setGroup(int group) { this.group = group; }
}
