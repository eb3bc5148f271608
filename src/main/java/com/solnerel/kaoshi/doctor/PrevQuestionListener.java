/*
 * Moves the exam pager back one page when it can; on the first question it shows a toast instead.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class PrevQuestionListener implements View.OnClickListener {
    final Page_Exam3 exam;

    PrevQuestionListener(Page_Exam3 exam) {
        this.exam = exam;
    }
		@Override
		public void onClick(View v) {
			if (exam.currentPage > 0) {
				exam.viewPager.setCurrentItem(exam.currentPage -1);				
			}
			else{
				exam.showToast("这是第一题！");
			}
		}
	};
