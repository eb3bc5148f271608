/*
 * On submit, sends message 1928 to the exam handler, which saves the result and opens the result
 * screen, then closes the popup.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

class SubmitPopupListener implements View.OnClickListener {
    final Page_Exam3 exam;
    private final PopupWindow popup;

    SubmitPopupListener(Page_Exam3 exam, PopupWindow popupWindow) {
        this.exam = exam;
        this.popup = popupWindow;
    }
		@Override
		public void onClick(View v) {
			 Message message1 = new Message();
			 message1.what =1928;
			 exam.handler.sendMessage(message1);
			 popup.dismiss();
		}
	};
