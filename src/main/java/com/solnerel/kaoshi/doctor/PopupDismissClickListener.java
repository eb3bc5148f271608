/*
 * Closes the popup it was built with. It does nothing with the fragment.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissClickListener implements View.OnClickListener {

	final DoctorMainFragment fragment;
	private final PopupWindow popupWindow;

	PopupDismissClickListener(DoctorMainFragment fragment,
			PopupWindow popupWindow) {
		this.fragment = fragment;
		this.popupWindow = popupWindow;
	}

	public void onClick(View v) {
		popupWindow.dismiss();
	}

}
