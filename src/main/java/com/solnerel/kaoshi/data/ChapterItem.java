/*
 * Holds one list row: an id, a title, a class id, a question count, a bank id and a type, each
 * filled through its setter. ChapterSubItemClickListener reads back the id and the title. bankId
 * has a setter but no getter.
 */
package com.solnerel.kaoshi.data;

/**
 * One row of a chapter, block or question-title list.
 */
public class ChapterItem {
	private int id;
	// 标题（章节名或题干）
	private String title;
	private int classId;
	// 题目数量
	private int num;
	private int bankId;
	private int type;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public int getClassId() { return classId; }
	public void setClassId(int classId) { this.classId = classId; }
	public int getNum() { return num; }
	public void setNum(int num) { this.num = num; }
	public void setBankId(int bankId) { this.bankId = bankId; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
}
