/*
 * Dismisses the PopupWindow passed in when the view it is set on is clicked, leaving the exam's
 * state untouched.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;
import android.widget.PopupWindow;

class PopupCancelListener implements View.OnClickListener {
    final Page_Exam3 exam;
    private final PopupWindow popup;

    PopupCancelListener(Page_Exam3 exam, PopupWindow popupWindow) {
        this.exam = exam;
        this.popup = popupWindow;
    }
		@Override
		public void onClick(View v) {
			popup.dismiss();
		}
	};
