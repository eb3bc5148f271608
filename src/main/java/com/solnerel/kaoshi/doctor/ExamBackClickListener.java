/*
 * Starts the exam page in mode 2 from the popup's Back button, then dismisses the popup it was
 * given.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

class ExamBackClickListener implements View.OnClickListener {

	final DoctorMainFragment fragment;
	private final PopupWindow popupWindow;

	ExamBackClickListener(DoctorMainFragment fragment, PopupWindow popupWindow) {
		this.fragment = fragment;
		this.popupWindow = popupWindow;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), Page_Exam3.class);
		Bundle bundle = new Bundle();
		// The OK button's listener sends mode 1 to the same page. That value is the only
		// difference between the two buttons.
		bundle.putInt("mode", 2);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
		fragment.getActivity().overridePendingTransition(
				android.R.anim.fade_in, android.R.anim.fade_out);
		// The popup is dismissed only after the new page has been started.
		popupWindow.dismiss();
	}
}
