/*
 * Confirm action of the dialog built by ResultExitClickListener: calls DoctorApp's finishAll, then
 * sets a slide transition on the owner's Page_ExamResult activity.
 */
package com.solnerel.kaoshi.doctor;

import android.content.DialogInterface;

class ResultExitOkListener implements DialogInterface.OnClickListener {
	final ResultExitClickListener owner;
	
	ResultExitOkListener(ResultExitClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		DoctorApp.getInstance().finishAll();
        owner.activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}
