/*
 * Opens the subject selection page with a slide-style transition.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.view.View;

class SelectAbcClickListener implements View.OnClickListener {

	final DoctorMainFragment fragment;

	SelectAbcClickListener(DoctorMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(),Page_SelectABC.class);
		// When this page returns, DoctorMainFragment.onResume relabels the button and reloads
		// chapters for the current tableId.
		fragment.startActivity(intent);
		fragment.getActivity().overridePendingTransition(R.anim.popup_enter2, R.anim.popup_exit2);
	}
}
