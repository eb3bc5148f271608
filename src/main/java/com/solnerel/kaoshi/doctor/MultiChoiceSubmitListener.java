/*
 * Submits a multi-choice answer. It reads which of the five option buttons are marked, using the
 * long-clickable flag that the option listeners toggle, and stores the picks as one number on the
 * current question.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

class MultiChoiceSubmitListener implements View.OnClickListener {
    final Page_Exam3 exam;
    private final RadioButton[] buttons;

    MultiChoiceSubmitListener(Page_Exam3 exam, RadioButton[] buttons) {
        this.exam = exam;
        this.buttons = buttons;
    }
		@Override
		public void onClick(View v) {
			// A question that already has an answer (not -1) ignores further submits.
			if (exam.questions.get(exam.currentPage).getUserAnswer() != -1) {
			    return;
			}
			int size = 0;
			 String qa="";
		 // Picks are appended in option order, so marking options 1, 3 and 5 builds "135" and
		 // stores 135.
		 if (buttons[0].isLongClickable()) {	  
			  qa=qa+"1";
			  	  size++;
		 }	 
		 if (buttons[1].isLongClickable()) {	  
			  qa=qa+"2";
		      size++;
		 }
		 if (buttons[2].isLongClickable()) {	
			  qa=qa+"3";
		      size++;
		 }	 
		 if (buttons[3].isLongClickable()) {	  
			 qa=qa+"4";
		 	 size++;
		 }	 
		 if (buttons[4].isLongClickable()) { 
			  qa=qa+"5";
		  	  size++;
		 }		
			// At least one pick is required, so Integer.parseInt never receives an empty string.
			if (size < 1) {
				exam.showToast("这是多选题，请选择答案后提交！");
			} else {
							 exam.questions.get(exam.currentPage).setUserAnswer(Integer.parseInt(qa));							 
							 if (exam.currentPage < exam.questionCount - 1) {
									Message message = new Message();
									message.what = 1;
									message.arg1 = exam.currentPage + 1;
									// The pager advances after 500 ms; on the last page the submit
									// button stays visible.
									exam.handler.sendMessageDelayed(message,500);
									 ((Button) v).setVisibility(View.GONE);
							 }
							 else{
								exam.showToast("已经是最后一页了");
						  	 }
							      							 		 
			}
		}
	};
