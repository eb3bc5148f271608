/*
 * Shows the exam popup in mode 1, which keeps the Back button, with a fixed description of the
 * mock exam.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class ExamInfoClickListener implements View.OnClickListener {

	final DoctorMainFragment fragment;

	ExamInfoClickListener(DoctorMainFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		// The favourites button is only the anchor that supplies a window token. The popup itself
		// is centred.
		fragment.showPopupWindow(fragment.getActivity(),
				fragment.getActivity().findViewById(R.id.Button_fav),
				"本模拟考试共150题，考试时间2个半小时，均为单项选择题。共有以下几类题型：\nA1 型题（单句型最佳选择题）\nA2 型题（病例摘要型最佳选择题）\nB1 型题（标准配伍题）\nA3 型题（病例组型最佳选择题）\nA4 型题（病例串型最佳选择题）\n",
				1);

	}
}
