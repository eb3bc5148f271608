/*
 * Intercepts key events on the view it is set on and closes the given popup window on the back
 * key.
 */
package com.solnerel.kaoshi.doctor;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupKeyListener implements View.OnKeyListener {
    final Page_Exam3 exam;
    private final PopupWindow popup;

    PopupKeyListener(Page_Exam3 exam, PopupWindow popupWindow) {
        this.exam = exam;
        this.popup = popupWindow;
    }
		@Override
		public boolean onKey(View v, int keyCode,
							 KeyEvent event) {
			switch (keyCode) {
			// Back closes the popup.
			case KeyEvent.KEYCODE_BACK:
				popup.dismiss();
				break;
			default:
				break;
			}
			// Returning true consumes every key, including keys other than back, so none reach
			// other handlers.
			return true;
		}
	};
