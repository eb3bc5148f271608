/*
 * Reads score and times from the intent extras into two labels, and routes the two buttons and the
 * back key to listeners that close the page or return to the exam.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Shows an exam's score and time used. Back returns to the exam in review mode, exit closes the
 * exam and this page.
 */
public class Page_ExamResult extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity with the app-wide DoctorApp instance.
		DoctorApp.getInstance().addActivity(this);
		setContentView(R.layout.page_examresult);
		// The launching intent must carry extras, or the lines below get null; a missing score
		// reads as 0.
		Bundle extras = getIntent().getExtras();
		((TextView) findViewById(R.id.score)).setText(extras.getInt("score") + "分");
		((TextView) findViewById(R.id.times)).setText("用时：" + extras.getCharSequence("times"));
		findViewById(R.id.btn_back).setOnClickListener(new ResultBackClickListener(this));
		findViewById(R.id.btn_exit).setOnClickListener(new ResultExitClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press opens the dialog; repeats from a held key go to the default
		// handling. Returning true keeps the key from closing the page.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			new AlertDialog.Builder(this).setTitle("提示").setMessage("是否退出？")
					.setPositiveButton("确定", new ResultExitConfirmListener(this))
					.setNegativeButton("取消", null).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
