/*
 * Opens the chart page with a fade transition when the chart row is tapped.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.view.View;

class ChartClickListener implements View.OnClickListener {

	final DoctorMainFragment fragment;

	ChartClickListener(DoctorMainFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(),Page_Chart3.class);
		fragment.startActivity(intent);
		fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
