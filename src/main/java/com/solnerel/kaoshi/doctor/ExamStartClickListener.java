/*
 * Starts the exam page in mode 1 from the popup's OK button, fades the transition and then closes
 * the popup.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

class ExamStartClickListener implements View.OnClickListener {

	final DoctorMainFragment fragment;
	private final PopupWindow popupWindow;

	ExamStartClickListener(DoctorMainFragment fragment, PopupWindow popupWindow) {
		this.fragment = fragment;
		this.popupWindow = popupWindow;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(),Page_Exam3.class);
		Bundle bundle = new Bundle();
		// Back sends mode 2 to the same page, so this value is the only difference between the two
		// buttons.
		bundle.putInt("mode", 1);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
		fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		popupWindow.dismiss();
	}

}
