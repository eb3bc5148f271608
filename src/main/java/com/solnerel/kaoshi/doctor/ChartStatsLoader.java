/*
 * On a background run, counts the rows of AppConfig.tableName into Page_Chart3. All rows go to
 * totalCount. Rows whose myanswer is not -1 and differs from answer go to wrongCount, and rows
 * where the two match go to rightCount. It then sends message 262 to the chart's handler after 50
 * ms.
 */
package com.solnerel.kaoshi.doctor;

import android.database.Cursor;
import android.os.Message;

class ChartStatsLoader implements Runnable {
	final Page_Chart3 chart;
	
	ChartStatsLoader(Page_Chart3 chart) { this.chart = chart; }
 
	@Override
	public void run() {
		 Cursor mCursor=null;
		 try {
			 
        mCursor=AppConfig.database.rawQuery("select * from " +  AppConfig.tableName, null);
        // Each count is added to the field's current value, so the fields must start at zero for
        // the totals to be right.
        chart.totalCount = chart.totalCount +mCursor.getCount();
        mCursor.close();
        mCursor=AppConfig.database.rawQuery("select * from " +  AppConfig.tableName+" where answer<>myanswer AND  myanswer<>-1", null);
        chart.wrongCount = chart.wrongCount + mCursor.getCount();
        mCursor.close();
        mCursor=AppConfig.database.rawQuery("select * from " +  AppConfig.tableName+" where answer=myanswer AND  myanswer<>-1", null);	
        chart.rightCount = chart.rightCount + mCursor.getCount();
	} finally {
		if (mCursor != null)
		  try {
			mCursor.close();
		 } catch (Exception e) {
		}
	}
	Message msg = new Message();
    msg.what = 262;
    chart.handler.sendMessageDelayed(msg, 50);
  }
	
}
