package com.solnerel.kaoshi.doctor;

import android.database.Cursor;
import android.os.Message;

import com.solnerel.kaoshi.data.Question;

/**
 * Background load of favourites (fav=1) into fav.topics, then posts message 262 to show the start
 * page.
 */
class FavLoadRunnable
  implements Runnable
{
  final Page_TopicFav fav;

  FavLoadRunnable(Page_TopicFav paramPage_TopicFav)
  {
    this.fav = paramPage_TopicFav;
  }

  public void run()
  {
    try
    {
      Cursor localCursor = AppConfig.database.rawQuery("select * from " + AppConfig.tableName + " where fav=1", null);
      // If there are no rows, moveToFirst is false and topics stays as it was.
      if (localCursor.moveToFirst())
      {
        int i = 0;
        // Loops getCount times, stepping with moveToNext, so each row is read once.
        while (i < localCursor.getCount())
        {
          Question localQuestion = new Question();
          localQuestion.setId(localCursor.getInt(localCursor.getColumnIndex("id")));
          localQuestion.setQuesId(localCursor.getInt(localCursor.getColumnIndex("quesid")));
          localQuestion.setMode(localCursor.getInt(localCursor.getColumnIndex("mode")));
          localQuestion.setModeName(localCursor.getString(localCursor.getColumnIndex("modename")));
          localQuestion.setTopQuestion(localCursor.getString(localCursor.getColumnIndex("topquestion")));
          localQuestion.setQuestion(localCursor.getString(localCursor.getColumnIndex("question")));
          localQuestion.setAnswer2(localCursor.getString(localCursor.getColumnIndex("answer2")));
          localQuestion.setAnswer(localCursor.getInt(localCursor.getColumnIndex("answer")));
          localQuestion.setZhangjie(localCursor.getInt(localCursor.getColumnIndex("zhangjie")));
          localQuestion.setExplan(localCursor.getString(localCursor.getColumnIndex("explan")));
          localQuestion.setQa(localCursor.getString(localCursor.getColumnIndex("qa")));
          // Only qb goes through textConverter. The other options are stored as read.
          localQuestion.setQb(fav.itemDB.convert(localCursor.getString(localCursor.getColumnIndex("qb"))));
          localQuestion.setQc(localCursor.getString(localCursor.getColumnIndex("qc")));
          localQuestion.setQd(localCursor.getString(localCursor.getColumnIndex("qd")));
          localQuestion.setQe(localCursor.getString(localCursor.getColumnIndex("qe")));
          // Every loaded question gets state 1 and type 1, whatever the row holds.
          localQuestion.setState(1);
          localQuestion.setMyAnswer(localCursor.getInt(localCursor.getColumnIndex("myanswer")));
          localQuestion.setFav(localCursor.getInt(localCursor.getColumnIndex("fav")));
          localQuestion.setType(1);
          fav.topics.add(localQuestion);
          localCursor.moveToNext();
          i++;
        }
      }
      if (localCursor != null)
        localCursor.close();
    }
    catch (Exception localException)
    {
    }
    // Arrays are sized after loading, so they match topics even if the query failed partway. Zero
    // favourites gives empty arrays.
    fav.totalCount = fav.topics.size();
    fav.answered = new boolean[fav.totalCount];
    fav.userAnswers = new int[fav.totalCount];
    for (int j = 0; j < fav.totalCount; j++)
    {
      fav.answered[j] = false;
      fav.userAnswers[j] = 0;
    }
    // The start page comes from the "page" extra, default 0. The handler checks its range.
    int k = fav.getIntent().getExtras().getInt("page", 0);
    Message localMessage = new Message();
    localMessage.what = 262;
    localMessage.arg1 = k;
    // Message 262 arrives after 50 ms, carrying the start page in arg1.
    fav.handler.sendMessageDelayed(localMessage, 50L);
  }
}
