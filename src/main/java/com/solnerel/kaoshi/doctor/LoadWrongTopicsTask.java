package com.solnerel.kaoshi.doctor;

import android.database.Cursor;
import android.os.Message;

// 加载错题集子线程
class LoadWrongTopicsTask implements Runnable {

	final Page_TopicWrong page;

	LoadWrongTopicsTask(Page_TopicWrong page) {
		this.page = page;
	}

	@Override
	public void run() {
		Cursor c = null;
		try {
			// Rows whose myanswer differs from answer are loaded, except rows with myanswer -1.
			c = AppConfig.database.rawQuery("select * from "
					+ AppConfig.tableName
					+ " where answer<>myanswer AND  myanswer<>-1", null);

			page.pageCount = c.getCount();
			// With no rows the arrays below are created with length zero; WrongPageHandler shows the
			// exit dialog on the UI thread.
			page.topicIds = new int[page.pageCount];// 这套试卷的题目 ID 数组
			page.myAnswers = new int[page.pageCount];// 用户对本试题的答案
			page.favorites = new int[page.pageCount];
			page.answered = new boolean[page.pageCount];// 标识本试题是否已回答

			if (c.moveToFirst()) {
				// The cursor advances once per pass, so index i matches the i-th row; the fav
				// column fills favorites.
				for (int i = 0; i < page.pageCount; i++) {
					page.topicIds[i] = c.getInt(c.getColumnIndex("id"));
					page.favorites[i] = c.getInt(c.getColumnIndex("fav"));
					c.moveToNext();
					page.myAnswers[i] = 0;
					page.answered[i] = false;
				}
			}
		} catch (Exception e) {
		} finally {
			if (c != null)
				c.close();
		}

		// 发送消息，完成初始化动作
		Message msg = new Message();
		// Message 262 is sent with start page 0 after 50 ms, even when the query failed.
		msg.what = 262;
		msg.arg1 = 0;
		page.handler.sendMessageDelayed(msg, 50);

	}
}
