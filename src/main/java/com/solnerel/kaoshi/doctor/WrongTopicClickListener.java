package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens the wrong-answer practice page with only a fixed title as its extra.
 */
class WrongTopicClickListener implements View.OnClickListener {

	final DoctorMainFragment fragment;

	WrongTopicClickListener(DoctorMainFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), Page_TopicWrong.class);
		Bundle bundle = new Bundle();
		bundle.putString("name", "错题练习");
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}
}
