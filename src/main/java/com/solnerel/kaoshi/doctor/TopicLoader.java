/*
 * Loads the question list for a Page_Topic and hands control back through its handler. For one
 * fixed name, it first widens the chapter condition with sub-chapter ids. It then runs one SQL
 * query on AppConfig.tableName chosen by topicPage.mode and fills four parallel per-question
 * arrays from the rows. For most modes it also reads a saved page from save3. Finally it posts
 * message 262 with that page. Database exceptions are swallowed, so the message is sent even when
 * loading fails.
 */
package com.solnerel.kaoshi.doctor;

import android.database.Cursor;
import android.os.Message;

class TopicLoader implements Runnable {
  final Page_Topic topicPage;

  TopicLoader(Page_Topic page_topic) {
    topicPage = page_topic;
  }

  public void run() {
    Cursor topicCursor = null;
    // For chapterId 12 with sub-classes 31 and 32, condition grows to "zhangjie=12 or zhangjie=31
    // or zhangjie=32".
    String condition = "zhangjie=" + topicPage.chapterId;
    // This is the same fixed name the mode 2 branch checks, so the widened condition is only used
    // there.
    if (topicPage.name.equals("\u5168\u90E8\u8BD5\u9898")) {
      try {
        Cursor classCursor;
        // When parentClass is 4, sub-chapters come from mianshiclass; for any other value they
        // come from class. Both are filtered by fatherclassid and ordered by id.
        if (topicPage.parentClass == 4) {
          classCursor = AppConfig.database.rawQuery((new StringBuilder(
              "select * from mianshiclass where fatherclassid="))
              .append(topicPage.chapterId)
              .append(" order by id asc")
              .toString(), null);
        } else {
          classCursor = AppConfig.database.rawQuery((new StringBuilder("select * from class where fatherclassid="))
              .append(topicPage.chapterId).append(" order by id asc").toString(), null);
        }
        // Include the questions of every sub-chapter as well
        if (classCursor.moveToFirst()) {
          // After moveToFirst the loop steps through getCount rows, appending each row's classid
          // as another "or" term.
          for (int i = 0; i < classCursor.getCount(); i++) {
            condition = condition
                + " or zhangjie="
                + classCursor.getInt(classCursor.getColumnIndex("classid"));
            classCursor.moveToNext();
          }

        }
        if (classCursor != null) {
          classCursor.close();
        }
      } catch (Exception exception) {
      }
    }
    try {
      if (topicPage.mode == 1) {
        // Mode 1 pages the whole table 500 rows at a time: chapterId 100 gives offset 0, and
        // chapterId 102 gives offset 1000.
        topicCursor = AppConfig.database.rawQuery((new StringBuilder("select * from ")).append(
            AppConfig.tableName).append(" order by id asc limit 500 offset ")
            .append((topicPage.chapterId - 100) * 500).toString(), null);
      } else if (topicPage.mode == 2) {
        if (topicPage.name.equals("\u5168\u90E8\u8BD5\u9898")) {
          topicCursor = AppConfig.database.rawQuery((new StringBuilder("select * from ")).append(
              AppConfig.tableName).append(" where ").append(condition).append(" order by id asc")
              .toString(), null);
        } else if (topicPage.name.equals("\u5176\u4ED6\u8BD5\u9898")) {
          // This branch filters by topicPage.chapter and uses chapterId minus 2000 as the 500-row
          // page, so chapterId 2001 reads rows 500 to 999.
          topicCursor = AppConfig.database.rawQuery((new StringBuilder("select * from ")).append(
              AppConfig.tableName).append(" where zhangjie=").append(topicPage.chapter)
              .append(" order by id asc limit 500 offset ")
              .append((topicPage.chapterId - 2000) * 500).toString(),
              null);
        } else {
          topicCursor = AppConfig.database.rawQuery((new StringBuilder("select * from ")).append(
              AppConfig.tableName).append(" where zhangjie=").append(topicPage.chapterId)
              .append(" order by id asc").toString(), null);
        }
      } else if (topicPage.mode == 3) {
        // Mode 3 draws at most 100 random rows, so the order and the set of rows change on each
        // load.
        topicCursor = AppConfig.database.rawQuery((new StringBuilder("select * from "))
            .append(AppConfig.tableName).append(
                " order BY RANDOM() limit 100").toString(), null);
      } else if (topicPage.mode == 5) {
        // Mode 5 has no order by clause, so SQLite decides the row order.
        topicCursor = AppConfig.database.rawQuery((new StringBuilder("select * from ")).append(
            AppConfig.tableName).append(" where zhangjie=").append(topicPage.chapterId).toString(), null);
      } else if (topicPage.mode == 6) {
        // The keyword is bound as a parameter wrapped in % signs, so any question containing it
        // matches, up to 100 rows.
        topicCursor = AppConfig.database.rawQuery((new StringBuilder("select * from ")).append(
            AppConfig.tableName).append(" where question like ? limit 100").toString(),
            new String[] {"%" + topicPage.key + "%"});
      } else if (topicPage.mode == -1) {
        // Mode -1 selects rows whose myanswer differs from answer and is not -1.
        topicCursor = AppConfig.database.rawQuery((new StringBuilder("select * from "))
            .append(AppConfig.tableName)
            .append(" where answer<>myanswer AND  myanswer<>-1")
            .toString(), null);
      }
      // If no mode branch matched, topicCursor is null and getCount throws. The catch below then
      // skips the array setup.
      topicPage.count = topicCursor.getCount();
      // An empty result still builds zero-length arrays; PageHandler shows the empty-result dialog.
      // These four arrays run in parallel and are indexed by position in the query result.
      topicPage.questionIds = new int[topicPage.count];
      topicPage.selections = new int[topicPage.count];
      topicPage.favFlags = new int[topicPage.count];
      topicPage.answered = new boolean[topicPage.count];
      if (topicCursor.moveToFirst()) {
        for (int j = 0; j < topicPage.count; j++) {
          // Each question starts with selection 0 and answered false, and its fav flag is copied
          // from the row.
          topicPage.questionIds[j] = topicCursor.getInt(topicCursor.getColumnIndex("id"));
          topicPage.selections[j] = 0;
          topicPage.answered[j] = false;
          topicPage.favFlags[j] = topicCursor.getInt(topicCursor.getColumnIndex("fav"));
          topicCursor.moveToNext();
        }

      }
      if (topicCursor != null) {
        topicCursor.close();
      }
    } catch (Exception exception1) {
    }
    // Modes 6 and -1 read no saved page, so topicPage.page keeps its current value.
    if (topicPage.mode != 6 && topicPage.mode != -1) {
      try {
        // save3 rows are keyed by zhangjieid equal to chapterId, and only the first row's pageid
        // is used.
        Cursor cursor = AppConfig.database.rawQuery((new StringBuilder("select * from save3 where zhangjieid="))
            .append(topicPage.chapterId).toString(), null);
        if (cursor.moveToFirst()) {
          topicPage.page = cursor.getInt(cursor.getColumnIndex("pageid"));
        }
        if (cursor != null) {
          cursor.close();
        }
      } catch (Exception exception2) {
      }
    }
    // Message 262 carries the page to open in arg1 and is sent after 50 ms whether or not the
    // queries above succeeded.
    Message message = new Message();
    message.what = 262;
    message.arg1 = topicPage.page;
    topicPage.handler.sendMessageDelayed(message, 50L);
  }
}
