/*
 * Opens the topic page in random mode 3 for the current subject.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class RandomPracticeClickListener implements View.OnClickListener {
	final DoctorMainFragment fragment;

	RandomPracticeClickListener(DoctorMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(),Page_Topic.class);
		Bundle bundle = new Bundle();
		bundle.putInt("mode", 3);
		// If tableId is 3, kemu is kemuIds[2] = 3 and the title starts with kemuNames[2]. Values
		// outside 1..5 throw.
		bundle.putInt("kemu",fragment.kemuIds[AppConfig.tableId - 1]);
		bundle.putInt("fatherclass", 1);
		bundle.putString(
				"name",
				fragment.kemuNames[AppConfig.tableId - 1]
						+ "随机练习100题");
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}
}
