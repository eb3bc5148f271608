/*
 * Forwards a menu-button tap from the home fragment to its hosting Page_MainActivity, which shows
 * or hides the settings panel.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

/**
 * Menu button handler. The host activity must be a Page_MainActivity, or the cast fails.
 */
class MenuToggleClickListener implements View.OnClickListener {

	final DoctorMainFragment fragment;

	MenuToggleClickListener(DoctorMainFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		 ((Page_MainActivity)fragment.getActivity()).toggleMenu();
	}
}
