/*
 * Opens the exam record page with no extras and the default transition.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.view.View;

class ExamRecordClickListener implements View.OnClickListener {

	final DoctorMainFragment fragment;

	ExamRecordClickListener(DoctorMainFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), Page_ExamRecord3.class);
		fragment.startActivity(intent);
	}
}
