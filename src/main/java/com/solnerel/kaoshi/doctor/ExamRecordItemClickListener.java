/*
 * Opens Page_ExamResult with a fade transition for the tapped exam record. The extras bundle
 * carries ifrecord=1 plus that record's score, mode and times. The tapped position indexes
 * activity.records directly, so the rows are taken to be in the same order as that list.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ExamRecordItemClickListener implements AdapterView.OnItemClickListener {
	final Page_ExamRecord3 activity;
	
	ExamRecordItemClickListener(Page_ExamRecord3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		Intent intent = new Intent();
		intent.setClass(activity, Page_ExamResult.class);
		
		Bundle bundle = new Bundle();
		bundle.putInt("ifrecord", 1);
		bundle.putInt("score", activity.records.get(pos).getScore());
		bundle.putInt("mode", activity.records.get(pos).getMode());
		bundle.putCharSequence("times", activity.records.get(pos).getTimes());
		intent.putExtras(bundle);
			    	
		activity.startActivity(intent);
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
