package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class SequentialPracticeClickListener implements View.OnClickListener {
	final DoctorMainFragment fragment;

	SequentialPracticeClickListener(DoctorMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), Page_ShunXuSub.class);
		Bundle bundle = new Bundle();
		bundle.putInt("mode", 1);
		// tableId is 1-based. With the default of 1 this sends kemuIds[0] = 1 and kemuNames[0]
		// as the title prefix. Values outside 1..5 throw.
		bundle.putInt("kemu", fragment.kemuIds[AppConfig.tableId - 1]);
		bundle.putInt("fatherclass", 1);
		bundle.putString(
				"name",
				fragment.kemuNames[AppConfig.tableId - 1]
						+ "顺序练习");
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}
}
