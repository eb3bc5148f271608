/*
 * Dialog listener that calls DoctorApp's finishAll and then sets a slide transition on the
 * Page_ExamResult activity. It does the same work as ResultExitOkListener but holds the activity
 * directly.
 */
package com.solnerel.kaoshi.doctor;

import android.content.DialogInterface;

class ResultExitConfirmListener implements DialogInterface.OnClickListener {
		
		final Page_ExamResult activity;
		
		ResultExitConfirmListener(Page_ExamResult activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			DoctorApp.getInstance().finishAll();
                activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		}
	}
