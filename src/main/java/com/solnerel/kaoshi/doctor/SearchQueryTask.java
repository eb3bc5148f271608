/*
 * Runs the keyword search off the UI thread. It matches activity.keyword anywhere in the question
 * column of the configured table and adds up to 100 hits to activity.results as ChapterItems. It
 * then posts what=262 after 50 ms so SearchHandler can show them.
 */
package com.solnerel.kaoshi.doctor;

import android.database.Cursor;
import android.os.Message;

import com.solnerel.kaoshi.data.ChapterItem;

class SearchQueryTask implements Runnable {
		final Page_Search activity;
		
		SearchQueryTask(Page_Search activity) {
			this.activity = activity;
		}
		
		@Override
		public void run() {
            Cursor cursor = null;
            // The keyword is bound as a parameter inside %…%, so "heart" matches any question
            // containing it; % or _ typed by the user still act as LIKE wildcards.
            try {

                // Load general type questions

                cursor = AppConfig.database.rawQuery(
                        "select * from " + AppConfig.tableName + " where question like ? limit 100",
                        new String[] { "%" + activity.keyword + "%" });
                if (cursor.moveToFirst()) {
                    do {
							// Unlike FavLoadTask, no type is set on these items.
							ChapterItem chapterItem = new ChapterItem();
							chapterItem.setTitle(cursor.getString(cursor.getColumnIndex("question")));
							chapterItem.setId(cursor.getInt(cursor.getColumnIndex("id")));
                            activity.results.add(chapterItem);
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed even when reading throws, and an error from close is
                // ignored; an exception from the query still propagates and skips the 262 message.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                    }
                }
            }
			
			Message msg1 = new Message();
			msg1.what = 262;
			activity.handler.sendMessageDelayed(msg1,50);
		}
	}
