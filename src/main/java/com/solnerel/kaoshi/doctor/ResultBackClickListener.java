/*
 * Finishes Page_ExamResult on click with a slide-in-left, slide-out-right transition, the same
 * back behaviour as the exam record screen.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class ResultBackClickListener implements View.OnClickListener {
		final Page_ExamResult activity;
		
		ResultBackClickListener(Page_ExamResult activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	        activity.finish();
		}
	}
