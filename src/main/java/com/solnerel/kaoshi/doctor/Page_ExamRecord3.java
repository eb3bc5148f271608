/*
 * Reads every row of examresult3 into ExamRecord objects on the main thread, shows them through
 * ExamRecordAdapter and keeps a count line above the list. records is shared with the adapter and
 * the item and clear listeners, so they all see the same list. An empty table opens a dialog whose
 * only button leaves.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ExamRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the finished mock exams; a tap shows its result, clear empties the list and the table.
 */
public class Page_ExamRecord3 extends Activity {
	List<ExamRecord> records = new ArrayList<ExamRecord>();
	ExamRecordAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_list);
		((TextView) findViewById(R.id.fenlei_name)).setText("考试记录");
		TextView hint = (TextView) findViewById(R.id.class_name);
		// Runs on the main thread as the screen opens, reading rows in ascending id order.
		Cursor cursor = AppConfig.database.rawQuery("select * from examresult3 order by id asc", null);
		while (cursor.moveToNext()) {
			ExamRecord record = new ExamRecord();
			record.setScore(cursor.getInt(cursor.getColumnIndex("score")));
			// The class column is stored as the record's mode, and the time column as its times.
			record.setMode(cursor.getInt(cursor.getColumnIndex("class")));
			record.setTimes(cursor.getString(cursor.getColumnIndex("time")));
			record.setDateTime(cursor.getString(cursor.getColumnIndex("datetime")));
			records.add(record);
		}
		cursor.close();
		// Set after the loop, so it counts every row read; three rows show a count of 3.
		hint.setText("共" + records.size() + "次考试");

		adapter = new ExamRecordAdapter(this, records);
		ListView list = (ListView) findViewById(R.id.itemlist);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new ExamRecordItemClickListener(this));
		findViewById(R.id.btn_clear).setVisibility(TextView.VISIBLE);
		// The clear listener gets the hint view so it can change the count line after clearing.
		findViewById(R.id.btn_clear).setOnClickListener(new ClearRecordsClickListener(this, hint));
		findViewById(R.id.ImageButton_back).setOnClickListener(new RecordBackClickListener(this));
		// Checked after all listeners are set, so the screen behind the dialog is already
		// complete.
		if (records.isEmpty())
			new AlertDialog.Builder(this).setTitle("提示").setMessage("目前没有考试记录！")
					.setPositiveButton("退出", new RecordFinishClickListener(this)).show();
	}
}
