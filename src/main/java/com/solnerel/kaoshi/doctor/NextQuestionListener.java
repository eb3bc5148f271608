/*
 * Moving the pager fires the page-change listener, which updates exam.currentPage. On the last
 * question a toast is shown instead.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

/**
 * Steps forward one page, stopping at page questionCount - 1.
 */
class NextQuestionListener implements View.OnClickListener {
    final Page_Exam3 exam;

    NextQuestionListener(Page_Exam3 exam) {
        this.exam = exam;
    }
		@Override
		public void onClick(View v) {
			if (exam.currentPage < exam.questionCount - 1) {
				exam.viewPager.setCurrentItem(exam.currentPage +1);
							
			}
			else{
				exam.showToast("这是最后一题！");
			}
		}
   };
