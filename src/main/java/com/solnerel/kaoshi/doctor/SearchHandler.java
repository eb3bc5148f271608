/*
 * Handles what=262, which SearchQueryTask posts. It shows a not-found text when results is empty,
 * binds results to the item list through a FavListAdapter created only once, and sets
 * SearchResultClickListener for taps.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

class SearchHandler extends Handler {
		final Page_Search activity;
		
		SearchHandler(Page_Search activity) {
			this.activity = activity;
		}
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 262:
				// An empty search still gets the adapter and listener below, so the list is simply
				// blank under the message.
				if (activity.results.size() == 0) {
					TextView textView = (TextView) activity.findViewById(R.id.class_name);
					textView.setText("未搜到相关信息！");
				}
				activity.resultList = (ListView)activity.findViewById(R.id.itemlist);
		    	if( activity.adapter == null)
				{
					try {
						activity.adapter = new FavListAdapter(activity, activity.results);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
		    	activity.resultList.setAdapter( activity.adapter );
				activity.resultList.setOnItemClickListener(new SearchResultClickListener(this));
				break;
			default:
				break;
			}
		}
}
