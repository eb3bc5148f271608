/*
 * Handles what=262, which FavLoadTask posts once loading is done. It shows the favourite count,
 * binds favItems to the item list through a FavListAdapter, and sets a listener that opens the
 * tapped favourite.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

class FavHandler extends Handler {
	final Page_Fav3 activity;

	FavHandler(Page_Fav3 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 262:
			activity.countText.setText("共收藏" + activity.favItems.size() + "题");
			activity.listView = (ListView) activity.findViewById(R.id.itemlist);
			// The adapter is created only once and reused on later 262 messages; if its
			// constructor throws, the error is printed and adapter stays null.
			if (activity.adapter == null) {
				try {
					activity.adapter = new FavListAdapter(activity, activity.favItems);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			activity.listView.setAdapter(activity.adapter);
			activity.listView.setOnItemClickListener(new FavItemClickListener(this));
			break;
		default:
			break;
		}
	}
}
