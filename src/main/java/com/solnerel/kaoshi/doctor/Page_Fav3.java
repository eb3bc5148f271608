/*
 * Loads the favourite questions through FavLoadTask on a worker thread, which reports through
 * FavHandler on the main thread. favItems, adapter, listView and countText are the state this
 * activity shares with them and with the clear listener. updateFavorite writes the fav column of
 * one question row.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ChapterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the favourite questions; a tap practises them from that question, clear empties them.
 */
public class Page_Fav3 extends Activity {
	List<ChapterItem> favItems = new ArrayList<ChapterItem>();
	Handler handler;
	FavListAdapter adapter;
	ListView listView;
	TextView countText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_list);
		((TextView) findViewById(R.id.fenlei_name)).setText(getIntent().getExtras().getString("name"));
		countText = (TextView) findViewById(R.id.class_name);
		findViewById(R.id.btn_clear).setVisibility(TextView.VISIBLE);
		findViewById(R.id.btn_clear).setOnClickListener(new ClearFavClickListener(this));
		findViewById(R.id.ImageButton_back).setOnClickListener(new FavCloseClickListener(this));
		// Set before the thread starts so the task can post to it at once.
		handler = new FavHandler(this);
		new Thread(new FavLoadTask(this)).start();
	}

	/**
	 * Returns true when at least one row with that id changed, and false when none matches, such
	 * as for an unknown id.
	 */
	boolean updateFavorite(String table, int fav, int id) {
		ContentValues values = new ContentValues();
		values.put("fav", fav);
		return AppConfig.database.update(table, values, "id=?", new String[] { String.valueOf(id) }) > 0;
	}
}
