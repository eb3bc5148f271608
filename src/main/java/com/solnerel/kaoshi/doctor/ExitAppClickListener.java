/*
 * Dialog button handler that finishes the activity held by the given IndexHandler, whichever
 * button was pressed.
 */
package com.solnerel.kaoshi.doctor;

import android.content.DialogInterface;

/**
 * Button of the "database can't be opened" dialog: leaves the app.
 */
class ExitAppClickListener implements DialogInterface.OnClickListener {
	final IndexHandler owner;

	ExitAppClickListener(IndexHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
	}
}
