/*
 * Holds global mutable values as static fields, each with a default that applies until some code
 * assigns it. The values are the open SQLite database, the current table name and subject id, the
 * channel code, the display density and screen height, and reading preferences such as night mode
 * and font size.
 */
package com.solnerel.kaoshi.doctor;

import android.database.sqlite.SQLiteDatabase;

/**
 * State shared by every screen. Page_Index fills it at start from the "myflag" preferences and the
 * display metrics; the subject pages change the table.
 */
public class AppConfig {
	/**
	 * Stays null until some code assigns it, so any query before that has no database.
	 */
	public static SQLiteDatabase database;
	// 当前科目的题库表和科目编号（1..5）
	public static String tableName = "exam1";
	public static int tableId = 1;
	// The recommend row is hidden when this is a multiple of ten.
	public static int channelCode = 1;
	public static float density = 1;
	public static int screenHeight = 800;
	public static int adValue = 0;
	public static boolean nightMode = false;
	public static float fontSize = 16;
	public static int currentId = 0;
	public static int totalNum = 0;
	// 升级信息地址，UpdateCheckTask 读取
	public static String updateUrl = "http://updates.example/data/doctor/updata2.xml";
}
