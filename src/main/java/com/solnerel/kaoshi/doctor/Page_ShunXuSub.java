/*
 * Counts the questions of AppConfig.tableName, all of them or one chapter's, and splits the total
 * into ChapterItem blocks of 500 shown through TitleAdapter. The fields mode, subject and chapter
 * keep the intent values for the list's listeners, which receive this activity.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ChapterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the questions in blocks of 500: mode 1 the whole table (block ids 100, 101, ...), mode 2
 * one chapter (block ids 2000, 2001, ...).
 */
public class Page_ShunXuSub extends Activity {
	int mode, subject, chapter;
	List questionItems = new ArrayList();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_list);
		Bundle extras = getIntent().getExtras();
		// Defaults are mode 1, subject 1 and chapter 0 when the intent leaves them out.
		mode = extras.getInt("mode", 1);
		subject = extras.getInt("kemu", 1);
		chapter = extras.getInt("zhangjie", 0);
		((TextView) findViewById(R.id.fenlei_name)).setText(extras.getString("name"));

		Cursor cursor;
		// Mode 2 counts one chapter; any other mode counts the whole table.
		if (mode == 2)
			cursor = AppConfig.database.rawQuery("select count(*) from " + AppConfig.tableName + " where zhangjie=?",
					new String[] { String.valueOf(chapter) });
		else
			cursor = AppConfig.database.rawQuery("select count(*) from " + AppConfig.tableName, null);
		cursor.moveToFirst();
		int total = cursor.getInt(0);
		cursor.close();
		// Trace with total 1234: blocks 1-500, 501-1000 and 1001-1234, with counts 500, 500 and
		// 234. A total of 500 gives one block and a total of 0 gives none.
		for (int i = 0; i * 500 < total; i++) {
			ChapterItem item = new ChapterItem();
			item.setId((mode == 2 ? 2000 : 100) + i);
			// Math.min keeps the last block from running past total.
			int last = Math.min(total, i * 500 + 500);
			item.setTitle("第" + (i * 500 + 1) + "-" + last + "题");
			item.setNum(last - i * 500);
			questionItems.add(item);
		}
		((TextView) findViewById(R.id.class_name)).setText("共" + total + "题");
		ListView list = (ListView) findViewById(R.id.itemlist);
		list.setAdapter(new TitleAdapter(this, questionItems));
		list.setOnItemClickListener(new SubListItemClickListener(this));
		findViewById(R.id.ImageButton_back).setOnClickListener(new SubCloseListener(this));
	}
}
