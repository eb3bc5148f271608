package com.solnerel.kaoshi.doctor;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

/**
 * Handles message 1 (go to page arg1) and message 262 (first display once loading finishes).
 */
class PageHandler extends Handler
{
  final Page_Topic topic;

  PageHandler(Page_Topic paramPage_Topic)
  {
    this.topic = paramPage_Topic;
  }

  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 1:
      // The query runs only when currentId is not a multiple of 10 and totalNum is under 100.
      if ((Globals.currentId % 10 != 0) && (Globals.totalNum < 100))
      {
        // counts the answered questions; the count itself is not used
        try
        {
          Cursor localCursor = Globals.db.rawQuery("select * from " + Globals.tableName + " where myanswer<>-1", null);
          localCursor.getCount();
          if (localCursor != null)
            localCursor.close();
        }
        catch (Exception localException)
        {
        }
      }
      // Move the pager whether or not the query ran or failed.
      topic.pager.setCurrentItem(paramMessage.arg1);
      break;
    case 262:
      // Loading is done, so hide the progress bar (8 is GONE).
      topic.progressbar.setVisibility(8);
      topic.pages = ((TextView)topic.findViewById(R.id.pages));
      int i = paramMessage.arg1;
      // An out-of-range start page leaves the pager unset.
      if ((i >= 0) && (i < topic.pageSize))
      {
        // In choicemode 3 the requested page is ignored and display always starts at page 0.
        if (topic.choicemode != 3)
        {
          topic.setPager(i);
          topic.showPage(i);
          topic.pages.setText(String.valueOf(1 + i) + "/" + topic.pageSize);
          break;
        }
        topic.setPager(0);
        topic.showPage(0);
        topic.pages.setText("1/" + topic.pageSize);
      }
      break;
    default:
      break;
    }
  }
}
