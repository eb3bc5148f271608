/*
 * Loads favourites off the UI thread. It reads rows with fav=1 from the configured general table
 * and then from zhenti, wraps each row as a ChapterItem tagged type 1 or 2, and appends it to
 * activity.favItems. Finally it posts what=262 with a 50 ms delay so FavHandler builds the list on
 * the handler's thread.
 */
package com.solnerel.kaoshi.doctor;

import android.database.Cursor;
import android.os.Message;

import com.solnerel.kaoshi.data.ChapterItem;

class FavLoadTask implements Runnable {
		final Page_Fav3 activity;
		
		FavLoadTask(Page_Fav3 activity) {
			this.activity = activity;
		}
		
		@Override
		public void run() {

			// Each table is read in its own try, so a failure in one still lets the other load and
			// the 262 message still go out; exceptions are swallowed without a trace.
			try {
				// Load general type questions - only favorites
				Cursor cursor = AppConfig.database.rawQuery("select * from " + AppConfig.tableName + " where fav=1", null);
				if (cursor.moveToFirst()) {
					do {
							ChapterItem item = new ChapterItem();
							item.setTitle(cursor.getString(cursor.getColumnIndex("question")));
							item.setId(cursor.getInt(cursor.getColumnIndex("id")));
							item.setType(1);    // Mark as general quiz
							// Items are appended in the table's row order, with general questions
							// before past exam ones.
							activity.favItems.add(item);
					} while (cursor.moveToNext());
				}
				if (cursor != null) cursor.close();
			} catch(Exception ex) {}

			try {
				// Load past exam questions - only favorites
				Cursor cursor = AppConfig.database.rawQuery("select * from zhenti where fav=1", null);
				if (cursor.moveToFirst()) {
					do {
							ChapterItem item = new ChapterItem();
							item.setTitle(cursor.getString(cursor.getColumnIndex("question")));
							item.setId(cursor.getInt(cursor.getColumnIndex("id")));
							item.setType(2);    // Mark as past exam question
							activity.favItems.add(item);
					} while (cursor.moveToNext());
				}
				if (cursor != null) cursor.close();
			} catch(Exception ex) {}

			Message msg1 = new Message();
			msg1.what = 262;
			activity.handler.sendMessageDelayed(msg1, 50);
		}
	}
