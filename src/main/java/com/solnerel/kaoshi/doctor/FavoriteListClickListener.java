/*
 * Starts Page_Fav3 from the home fragment, passing mode 5 and the title in a Bundle, with a fade
 * transition between the screens.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class FavoriteListClickListener implements View.OnClickListener {

	final DoctorMainFragment fragment;

	FavoriteListClickListener(DoctorMainFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Opens Page_Fav3 in mode 5 with a fixed title. It sends no subject, unlike the practice
	 * entries.
	 */
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), Page_Fav3.class);
		Bundle bundle = new Bundle();
		bundle.putInt("mode", 5);
		bundle.putString("name", "难点考题收藏");
		intent.putExtras(bundle);
		fragment.startActivity(intent);
		// Called right after startActivity so the fade replaces the default animation for this
		// switch.
		fragment.getActivity().overridePendingTransition(
				android.R.anim.fade_in, android.R.anim.fade_out);

	}
}
