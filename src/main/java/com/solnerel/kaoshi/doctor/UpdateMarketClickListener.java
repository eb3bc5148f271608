/*
 * Dialog button handler that opens this app's store details page by starting a view intent with a
 * market URI.
 */
package com.solnerel.kaoshi.doctor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UpdateMarketClickListener implements DialogInterface.OnClickListener {
		final IndexHandler owner;
		
		UpdateMarketClickListener(IndexHandler owner) {
			this.owner = owner;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			Uri uri = Uri.parse("market://details?id=com.solnerel.kaoshi.doctor");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			// Launched through the owner's activity, since this listener has no context of its
			// own; the dialog and the button index are not used.
			owner.activity.startActivity(it);
		}
}
