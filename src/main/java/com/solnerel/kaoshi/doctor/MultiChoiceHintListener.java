/*
 * On click, passes typeName and the duoxiang view of topicViews[index] to exam.showTypeInfo.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class MultiChoiceHintListener implements View.OnClickListener {
    final Page_Exam3 exam;
    private final int index;
    private final String typeName;

    MultiChoiceHintListener(Page_Exam3 exam, int index, String typeName) {
        this.exam = exam;
        this.index = index;
        this.typeName = typeName;
    }
		@Override
		public void onClick(View v) {
			exam.showTypeInfo(exam,
					 exam.topicViews[index].findViewById(R.id.duoxiang),  typeName);
		}
	};
