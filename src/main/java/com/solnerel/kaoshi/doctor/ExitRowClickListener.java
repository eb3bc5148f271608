/*
 * Click handler that ignores the tapped view and finishes whichever activity currently hosts the
 * given SettingsFragment.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The settings exit row. It closes the app by finishing the main screen.
 */
class ExitRowClickListener implements OnClickListener {
	final SettingsFragment parent;

	ExitRowClickListener(SettingsFragment parent) { this.parent = parent; }

	@Override
	public void onClick(View v) {
		parent.getActivity().finish();
	}
}
