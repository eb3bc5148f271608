/*
 * Closes the exam activity when the dialog button it is set on is clicked.
 */
package com.solnerel.kaoshi.doctor;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final Page_Exam3 exam;

    ExitClickListener(Page_Exam3 exam) {
        this.exam = exam;
    }
		@Override
		public void onClick(DialogInterface dialog, int which) {
			exam.finish();
			
		}
	};
