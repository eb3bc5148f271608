/*
 * Handles a click on option two. For a multi-choice question it toggles the option's mark;
 * otherwise it records the answer and schedules the next page.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Message;
import android.view.View;
import android.widget.RadioButton;

/**
 * Option click for the current page (exam.currentPage). A single-choice click records 2.
 */
class OptionTwoClickListener implements View.OnClickListener {
    final Page_Exam3 exam;
    private final int mode;

    OptionTwoClickListener(Page_Exam3 exam, int mode) {
        this.exam = exam;
        this.mode = mode;
    }
		@Override
		public void onClick(View v) {
			// An answer other than -1 on the current question, or a set showAnswer, makes this
			// click a no-op.
			if (exam.questions.get(exam.currentPage).getUserAnswer() != -1 || exam.showAnswer) {
				return;
			}
			// Mode 3 or 4 only toggles the pick. The long-clickable flag stores it for
			// MultiChoiceSubmitListener.
			if (mode==3||mode==4) {
					// Unmarking restores the drawable at optionDrawables[1], and marking shows
					// btn_radio_s.
					if (((RadioButton) v).isLongClickable()) {
						 ((RadioButton) v).setLongClickable(false);
						 ((RadioButton) v).setButtonDrawable(exam.optionDrawables[1]);
					 }
					 else{
					 ((RadioButton) v).setLongClickable(true);
					 ((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_s);
					 }
		    }
			else {
				exam.questions.get(exam.currentPage).setUserAnswer(2);
				((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_s);
				if (exam.currentPage < exam.questionCount - 1) {
					Message message = new Message();
					message.what = 1;
					message.arg1 = exam.currentPage + 1;
					// ExamHandler's case 1 handles this after 500 ms by moving to currentPage + 1,
					// so the selection is visible first.
					exam.handler.sendMessageDelayed(message,500);
				}
				else{
					exam.showToast("已经是最后一页了");
			  	}
			 }
		}
	};
