/*
 * Counts the unanswered questions (user answer -1) and opens a confirmation dialog whose text
 * depends on whether any remain.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

import com.solnerel.kaoshi.data.Question;

class SubmitClickListener implements View.OnClickListener {
    final Page_Exam3 exam;

    SubmitClickListener(Page_Exam3 exam) {
        this.exam = exam;
    }
		@Override
		public void onClick(View v) {
			 int unans = 0;
				for (Question question : exam.questions) {
					if (question.getUserAnswer() == -1) {
						unans++;
					}
				}
			 if (unans==0) {	 
				 // Both dialogs use type 1, so only the wording differs.
				 exam.showMessageDialog(exam, 
						 exam.findViewById(R.id.btn_pages),"时间尚未结束，是否交卷？", 1);
			 }else{
				 exam.showMessageDialog(exam, 
						 exam.findViewById(R.id.btn_pages),"您还有" + unans +"道题未做，是否交卷？", 1);
			 }
    		
		}
   };
