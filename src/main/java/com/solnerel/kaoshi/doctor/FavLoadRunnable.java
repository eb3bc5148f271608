/*
 * Reads every row with fav=1 from the configured question table into the topics list of a
 * Page_TopicFav. It then sizes that page's answered and userAnswers arrays to the loaded count,
 * with every entry cleared. Finally it posts message 262 to the page's handler, carrying the start
 * page, so the handler builds pages only once the data is in place. Any exception during the query
 * or the row reads is swallowed, and the questions added before it are kept.
 */
package com.solnerel.kaoshi.doctor;

import android.database.Cursor;
import android.os.Message;

import com.solnerel.kaoshi.data.Question;

class FavLoadRunnable
  implements Runnable
{
  final Page_TopicFav fav;

  FavLoadRunnable(Page_TopicFav fav)
  {
    this.fav = fav;
  }

  public void run()
  {
    try
    {
      // The table name comes from AppConfig and is joined into the SQL text.
      Cursor localCursor = AppConfig.database.rawQuery("select * from " + AppConfig.tableName + " where fav=1", null);
      if (localCursor.moveToFirst())
      {
        int i = 0;
        // Walks exactly getCount() rows from the first. When moveToFirst returns false because
        // there are no rows, the loop is skipped and topics stays as it was.
        while (i < localCursor.getCount())
        {
          Question question = new Question();
          question.setId(localCursor.getInt(localCursor.getColumnIndex("id")));
          question.setQuesId(localCursor.getInt(localCursor.getColumnIndex("quesid")));
          question.setMode(localCursor.getInt(localCursor.getColumnIndex("mode")));
          question.setModeName(localCursor.getString(localCursor.getColumnIndex("modename")));
          question.setTopQuestion(localCursor.getString(localCursor.getColumnIndex("topquestion")));
          question.setQuestion(localCursor.getString(localCursor.getColumnIndex("question")));
          question.setAnswer2(localCursor.getString(localCursor.getColumnIndex("answer2")));
          question.setAnswer(localCursor.getInt(localCursor.getColumnIndex("answer")));
          question.setZhangjie(localCursor.getInt(localCursor.getColumnIndex("zhangjie")));
          question.setExplan(localCursor.getString(localCursor.getColumnIndex("explan")));
          question.setQa(localCursor.getString(localCursor.getColumnIndex("qa")));
          // Only qb goes through converter. The other options are stored as read.
          question.setQb(fav.converter.convert(localCursor.getString(localCursor.getColumnIndex("qb"))));
          question.setQc(localCursor.getString(localCursor.getColumnIndex("qc")));
          question.setQd(localCursor.getString(localCursor.getColumnIndex("qd")));
          question.setQe(localCursor.getString(localCursor.getColumnIndex("qe")));
          // Every loaded question gets state 1 and group 1, whatever the row holds.
          question.setState(1);
          question.setUserAnswer(localCursor.getInt(localCursor.getColumnIndex("myanswer")));
          question.setFav(localCursor.getInt(localCursor.getColumnIndex("fav")));
          question.setGroup(1);
          fav.topics.add(question);
          localCursor.moveToNext();
          i++;
        }
      }
      if (localCursor != null)
        localCursor.close();
    }
    catch (Exception e)
    {
    }
    // totalCount follows the list size, so with no favourites both arrays have length 0.
    fav.totalCount = fav.topics.size();
    fav.answered = new boolean[fav.totalCount];
    fav.userAnswers = new int[fav.totalCount];
    for (int j = 0; j < fav.totalCount; j++)
    {
      fav.answered[j] = false;
      fav.userAnswers[j] = 0;
    }
    // The starting intent must carry extras. The page extra defaults to 0 when absent.
    int startPage = fav.getIntent().getExtras().getInt("page", 0);
    Message msg = new Message();
    msg.what = 262;
    msg.arg1 = startPage;
    // Message 262 is handled after a 50 ms delay on the handler's thread.
    fav.handler.sendMessageDelayed(msg, 50L);
  }
}
