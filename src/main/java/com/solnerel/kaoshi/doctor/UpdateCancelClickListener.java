/*
 * Cancel action of the upgrade dialog: skips the update and opens the main screen or the selection
 * screen according to setAbcMode, then finishes the start screen. The fade transition is set after
 * finish, and System.gc only requests a collection.
 */
package com.solnerel.kaoshi.doctor;

import android.content.DialogInterface;
import android.content.Intent;

class UpdateCancelClickListener implements DialogInterface.OnClickListener {
		final IndexHandler owner;
		
		UpdateCancelClickListener(IndexHandler owner) {
			this.owner = owner;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			Intent intent = new Intent();
			if (owner.activity.setAbcMode)
				intent.setClass(owner.activity, Page_MainActivity.class);
			else
				intent.setClass(owner.activity, Page_SelectABCfirst.class);
			owner.activity.startActivity(intent);
			owner.activity.finish();
			System.gc();
			owner.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
}
