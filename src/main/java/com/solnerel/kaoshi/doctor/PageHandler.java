package com.solnerel.kaoshi.doctor;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1:
      // The query runs only when currentId is not a multiple of 10 and totalNum is under 100.
      if ((AppConfig.currentId % 10 != 0) && (AppConfig.totalNum < 100))
      {
        // counts the answered questions; the count itself is not used
        try
        {
          Cursor cursor = AppConfig.database.rawQuery("select * from " + AppConfig.tableName + " where myanswer<>-1", null);
          cursor.getCount();
          if (cursor != null)
            cursor.close();
        }
        catch (Exception localException)
        {
        }
      }
      // Move the pager whether or not the query ran or failed.
      topic.pager.setCurrentItem(msg.arg1);
      break;
    case 262:
      // An empty result gets a dialog whose button finishes the page.
      if (topic.count <= 0)
        new AlertDialog.Builder(topic).setTitle("\u63D0\u793A").setMessage("\u76EE\u524D\u6CA1\u6709\u9898\u76EE\uFF01")
            .setPositiveButton("\u9000\u51FA", new FinishDialogListener(topic)).create().show();
      // Loading is done, so hide the progress bar.
      topic.progressBar.setVisibility(View.GONE);
      topic.pages = ((TextView)topic.findViewById(R.id.pages));
      int startPage = msg.arg1;
      // An out-of-range start page leaves the pager unset.
      if ((startPage >= 0) && (startPage < topic.count))
      {
        // In mode 3 the requested page is ignored and display always starts at page 0.
        if (topic.mode != 3)
        {
          topic.setPager(startPage);
          topic.showPage(startPage);
          topic.pages.setText(String.valueOf(1 + startPage) + "/" + topic.count);
          break;
        }
        topic.setPager(0);
        topic.showPage(0);
        topic.pages.setText("1/" + topic.count);
      }
      break;
    default:
      break;
    }
  }
}
