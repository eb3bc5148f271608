/*
 * Builds a chapter's list: a first item counting the chapter's questions together with those of
 * its direct sub-chapters in the class table, then one item per sub-chapter in id order. Both go
 * through TitleAdapter, and ChapterSubItemClickListener handles taps.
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
 * A chapter's page: "全部试题" (the chapter and its sub-chapters), then each sub-chapter.
 */
public class Page_ZhangjieSLSub2 extends Activity {
	int chapter;
	List chapterItems = new ArrayList();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_list);
		Bundle extras = getIntent().getExtras();
		// The chapter id arrives under the kemu key, and is 0 if absent.
		chapter = extras.getInt("kemu", 0);
		((TextView) findViewById(R.id.fenlei_name)).setText(extras.getString("name"));
		String id = String.valueOf(chapter);

		// Counts rows whose zhangjie is the chapter itself or a classid whose fatherclassid is the
		// chapter, so only direct sub-chapters are included.
		Cursor cursor = AppConfig.database.rawQuery("select count(*) from " + AppConfig.tableName
				+ " where zhangjie=? or zhangjie in (select classid from class where fatherclassid=?)",
				new String[] { id, id });
		cursor.moveToFirst();
		ChapterItem all = new ChapterItem();
		// The first row uses the chapter's own id, while sub-chapter rows use their classid.
		all.setId(chapter);
		all.setTitle("全部试题");
		all.setNum(cursor.getInt(0));
		chapterItems.add(all);
		cursor.close();
		cursor = AppConfig.database.rawQuery("select * from class where fatherclassid=? order by id asc",
				new String[] { id });
		while (cursor.moveToNext()) {
			ChapterItem item = new ChapterItem();
			item.setId(cursor.getInt(cursor.getColumnIndex("classid")));
			item.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			// Sub-chapter counts come from the stored num column, not from counting question rows.
			item.setNum(cursor.getInt(cursor.getColumnIndex("num")));
			chapterItems.add(item);
		}
		cursor.close();

		ListView list = (ListView) findViewById(R.id.itemlist);
		list.setAdapter(new TitleAdapter(this, chapterItems));
		list.setOnItemClickListener(new ChapterSubItemClickListener(this));
		findViewById(R.id.ImageButton_back).setOnClickListener(new ChapterSubCloseListener(this));
	}
}
