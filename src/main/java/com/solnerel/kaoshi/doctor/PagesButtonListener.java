/*
 * On click, opens the answer sheet through exam.showAnswerSheet, passing the btn_pages view.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class PagesButtonListener implements View.OnClickListener {
    final Page_Exam3 exam;

    PagesButtonListener(Page_Exam3 exam) {
        this.exam = exam;
    }
		@Override
		public void onClick(View v) {
			exam.showAnswerSheet(exam, exam.findViewById(R.id.btn_pages));
		}

   };
