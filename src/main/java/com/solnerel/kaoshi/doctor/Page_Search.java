/*
 * Searches the current subject through SearchQueryTask on a worker thread, which reports through
 * SearchHandler on the main thread; keyword, results, adapter and resultList are the state shared
 * with them.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists up to 100 questions of the current subject that contain the search key.
 */
public class Page_Search extends Activity {
	String keyword;
	List results = new ArrayList();
	Handler handler;
	FavListAdapter adapter;
	ListView resultList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_list);
		// The intent must carry extras; a missing key leaves keyword null.
		keyword = getIntent().getExtras().getString("key");
		((TextView) findViewById(R.id.fenlei_name)).setText("搜索：" + keyword);
		findViewById(R.id.ImageButton_back).setOnClickListener(new SearchCloseListener(this));
		handler = new SearchHandler(this);
		new Thread(new SearchQueryTask(this)).start();
	}
}
